// Stand-in for Bukkit's Player: a connected player, who sees, hears and types.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {

    private final Set<String> permissions;
    private String displayName;
    private int foodLevel = 20;
    private Scoreboard scoreboard;
    private Location compassTarget;

    public Player(String name, Location location, String... permissions) {
        super(name, location);
        this.permissions = new HashSet<>(Arrays.asList(permissions));
        displayName = name;
    }

    public Player getPlayer() {
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Only names passed to the constructor grant a permission; there are no defaults, operator
     * rights or attached permissions here, as Bukkit has.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        Server.print("[" + this + "] " + message);
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.print("[" + this + "] hears " + sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        Server.print("[" + this + "] sees " + effect + " at " + location);
    }

    public void updateInventory() {
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void setCompassTarget(Location target) {
        compassTarget = target;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * Fixed at false in this stub; Bukkit reports the real sneak state.
     */
    public boolean isSneaking() {
        return false;
    }

    @Override
    public boolean teleport(Location to) {
        super.teleport(to);
        Server.print("[" + this + "] is teleported to " + to);
        return true;
    }

    public void walk(Location to) {
        Location from = getLocation();
        location = to.clone();
        PlayerMoveEvent move = new PlayerMoveEvent(this);
        Bukkit.getPluginManager().callEvent(move);
        if (move.isCancelled()) {
            location = from;
        }
    }

    public void kickPlayer(String reason) {
        PlayerKickEvent kick = new PlayerKickEvent(this);
        Bukkit.getPluginManager().callEvent(kick);
        if (!kick.isCancelled()) {
            Server.print("[" + this + "] is kicked: " + reason);
            Bukkit.getServer().quit(this);
        }
    }

    @Override
    void die(Entity source) {
        killer = source instanceof Player ? (Player) source : null;
        PlayerDeathEvent death = new PlayerDeathEvent(this, getName() + " died");
        Bukkit.getPluginManager().callEvent(death);
        if (death.getDeathMessage() != null && !death.getDeathMessage().isEmpty()) {
            Bukkit.broadcastMessage(death.getDeathMessage());
        }
        // A player still online gets full health and is moved to spawn at once; Bukkit shows a
        // respawn screen instead.
        if (Bukkit.getServer().getPlayer(getName()) == this) {
            setHealth(getMaxHealth());
            teleport(getWorld().getSpawnLocation());
        }
    }
}
