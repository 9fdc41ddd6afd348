package me.jr.net.util;

public enum GameState {

	/**
	 * Only LOBBY lets players join.
	 */
	LOBBY(true), INVI(false), IN_GAME(false), END(false), RESETTING(false);

	// Whether or not u can join
	private boolean canJoin;

	// Current State
	private static GameState cstate;

	GameState(boolean canJoin) {

		this.canJoin = canJoin;

	}

	// Whether players can join in this state
	public boolean canJoin() {

		return canJoin;

	}

	// Set the game state
	public static void setGameState(GameState state) {

		cstate = state;

	}

	// Check the state of the game
	public static boolean isState(GameState state) {

		if (cstate == state) {

			return true;

		}
		return false;
	}
}
