// Stand-in for the server console: starts the server and reads one verb a line (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Console {

    static final CommandSender CONSOLE = message -> Server.print("[console] " + message);

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!Bukkit.getServer().isStopped() && (line = in.readLine()) != null) {
            try {
                run(line);
            } catch (RuntimeException e) {
                Server.print("? " + e);
            }
        }
    }

    public static Server start() throws Exception {
        Server server = Server.start();
        server.tick(1);
        return server;
    }

    public static void run(String line) {
        String[] w = line.trim().split("\\s+");
        Server server = Bukkit.getServer();
        World world = server.getWorld("world");
        if (w.length > 1 && w[1].startsWith("/")) {
            server.dispatchCommand(server.getPlayer(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
            return;
        }
        switch (w[0]) {
        case "":
            return;
        case "join":
            server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
            return;
        case "console":
            server.dispatchCommand(CONSOLE, line.trim().substring(7).trim());
            return;
        case "block":
            world.getBlockAt(i(w[1]), i(w[2]), i(w[3])).setType(Material.valueOf(w[4]));
            return;
        case "explode":
            Location at = new Location(world, i(w[1]), i(w[2]), i(w[3]));
            // This clears only the one block, whereas a Bukkit explosion breaks the blocks listed
            // in its event.
            if (!call(new EntityExplodeEvent()).isCancelled()) {
                Server.print("explosion at " + at);
                at.getBlock().setType(Material.AIR);
            }
            return;
        case "ping":
            Server.print("motd: " + call(new ServerListPingEvent("A Minecraft Server")).getMotd());
            return;
        case "tick":
            server.tick(i(w[1]));
            return;
        default:
        }
        Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
        if (p == null) {
            Server.print("unknown verb or player: " + line);
            return;
        }
        switch (w[0]) {
        case "quit":
            server.quit(p);
            break;
        case "chat":
            AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(p, line.trim().split("\\s+", 3)[2]));
            if (!chat.isCancelled()) {
                Server.print("[chat] " + String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
            }
            break;
        case "click":
            click(p, i(w[2]));
            break;
        case "hold":
            p.getInventory().setHeldItemSlot(i(w[2]));
            break;
        case "use":
            Block block = w.length > 4 ? world.getBlockAt(i(w[2]), i(w[3]), i(w[4])) : null;
            call(new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
            break;
        case "hit":
            call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, world.getBlockAt(i(w[2]), i(w[3]), i(w[4]))));
            break;
        case "break":
            Block broken = world.getBlockAt(i(w[2]), i(w[3]), i(w[4]));
            if (!call(new BlockBreakEvent()).isCancelled()) {
                broken.breakNaturally();
            }
            break;
        case "drop":
            ItemStack held = p.getItemInHand();
            if (held.getType() != Material.AIR && !call(new PlayerDropItemEvent(p)).isCancelled()) {
                p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
                world.dropItem(p.getLocation(), held);
            }
            break;
        case "pickup":
            pickup(p);
            break;
        case "move":
            p.walk(new Location(world, d(w[2]), d(w[3]), d(w[4])));
            break;
        case "attack":
            Entity target = server.getPlayer(w[2]);
            for (Entity entity : world.getEntities()) {
                if (target == null && entity.getType().name().equalsIgnoreCase(w[2])) {
                    target = entity;
                }
            }
            if (target instanceof Player && !world.getPVP()) {
                Server.print("[" + p + "] PvP is off");
            } else {
                ((Damageable) target).damage(w.length > 3 ? d(w[3]) : 1, p, DamageCause.ENTITY_ATTACK);
            }
            break;
        case "egg":
            LivingEntity mob = (LivingEntity) world.spawnEntity(p.getLocation().add(1, 0, 0), EntityType.valueOf(w[2].toUpperCase()));
            mob.damage(0, new Egg(p.getLocation(), p), DamageCause.PROJECTILE);
            break;
        case "fish":
            call(new PlayerFishEvent(p, server.getPlayer(w[2])));
            break;
        case "hurt":
            p.damage(d(w[3]), null, DamageCause.valueOf(w[2].toUpperCase()));
            break;
        case "hunger":
            FoodLevelChangeEvent food = call(new FoodLevelChangeEvent(p.getFoodLevel() - 1));
            if (!food.isCancelled()) {
                p.setFoodLevel(food.getFoodLevel());
            }
            break;
        case "show":
            show(p);
            break;
        default:
            Server.print("unknown verb " + w[0]);
        }
    }

    private static void click(Player p, int slot) {
        Inventory inventory = p.getOpenInventory();
        if (inventory == null) {
            Server.print("[" + p + "] has no inventory open");
            return;
        }
        ItemStack current = slot == -999 ? null : inventory.getItem(slot);
        InventoryClickEvent click = call(new InventoryClickEvent(inventory, p, slot == -999 ? SlotType.OUTSIDE : SlotType.CONTAINER, current));
        // Unlike Bukkit, where an uncancelled click lifts the item onto the cursor, the item goes
        // straight into the player's inventory.
        if (!click.isCancelled() && current != null) {
            inventory.setItem(slot, null);
            p.getInventory().addItem(current);
        }
    }

    /**
     * Items are picked up only through this verb, nearest first within 2 blocks, whereas a Bukkit
     * server picks up nearby items on its own.
     */
    private static void pickup(Player p) {
        Item nearest = null;
        for (Entity entity : p.getWorld().getEntities()) {
            if (entity instanceof Item && entity.getLocation().distance(p.getLocation()) <= 2
                    && (nearest == null || entity.getLocation().distance(p.getLocation()) < nearest.getLocation().distance(p.getLocation()))) {
                nearest = (Item) entity;
            }
        }
        if (nearest != null && !call(new PlayerPickupItemEvent(p, nearest)).isCancelled()) {
            nearest.remove();
            p.getInventory().addItem(nearest.getItemStack());
            Server.print("[" + p + "] picks up " + nearest.getItemStack());
        }
    }

    private static void show(Player p) {
        Server.print("[" + p + "] at " + p.getLocation() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
                + ", holding slot " + p.getInventory().getHeldItemSlot() + ", helmet " + p.getInventory().getHelmet());
        Server.print(p.getInventory().toString());
        for (PotionEffect effect : p.getActivePotionEffects()) {
            Server.print("  effect " + effect);
        }
        Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            Server.print(sidebar.toString());
        }
    }

    private static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private static int i(String number) {
        return Integer.parseInt(number);
    }

    private static double d(String number) {
        return Double.parseDouble(number);
    }
}
