// Stand-in for Bukkit's PlayerLoginEvent: a player tries to log in; a handler may refuse.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

    public enum Result {
        ALLOWED, KICK_OTHER
    }

    private Result result = Result.ALLOWED;
    private String kickMessage = "";

    public PlayerLoginEvent(Player player) {
        super(player);
    }

    public void disallow(Result result, String kickMessage) {
        this.result = result;
        this.kickMessage = kickMessage;
    }

    public Result getResult() {
        return result;
    }

    public String getKickMessage() {
        return kickMessage;
    }
}
