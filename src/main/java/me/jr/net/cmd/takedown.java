/*
 * Opens a shared takedown menu for a player who runs the takedown or takedowns command while the
 * game is in the lobby state. It fills the menu's first two slots from TakeDownItems before
 * opening it; other senders and other game states get no menu.
 */
package me.jr.net.cmd;

import me.jr.net.takedown.TakeDownItems;
import me.jr.net.util.GameState;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class takedown implements CommandExecutor {

    /**
     * One 36-slot menu shared by every player and built when the class loads, so its contents are
     * the same for everyone who opens it.
     */
    public static Inventory takedowns = Bukkit.getServer().createInventory(null, 36, ChatColor.GOLD + "" + ChatColor.BOLD + "Select a takedown");

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can do that!");
            return true;
        }
        Player player = (Player)sender;
        if(GameState.isState(GameState.LOBBY)) {
            if(cmd.getName().equalsIgnoreCase("takedowns") || cmd.getName().equalsIgnoreCase("takedown")) {
                player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
                takedowns.setItem(0, TakeDownItems.getMineralTakedown());
                takedowns.setItem(1, TakeDownItems.getRainbowTakedown());
                player.openInventory(takedowns);
            }
        }
        return false;
    }


}
