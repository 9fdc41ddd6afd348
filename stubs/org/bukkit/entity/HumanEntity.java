// Stand-in for Bukkit's HumanEntity: a player's body, with its inventory and the inventory it has open.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    public HumanEntity(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
        return held != null ? held : new ItemStack(Material.AIR);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        Server.print("[" + this + "] opens " + inventory);
    }

    public Inventory getOpenInventory() {
        return open;
    }

    /**
     * No close event is fired here, unlike Bukkit.
     */
    public void closeInventory() {
        if (open != null) {
            Server.print("[" + this + "] closes " + open.getName());
        }
        open = null;
    }

    /**
     * location and force are ignored; a plain two-slot inventory opens, not Bukkit's enchanting
     * view.
     */
    public void openEnchanting(Location location, boolean force) {
        openInventory(new Inventory("Enchant", 2));
    }

    @Override
    public String toString() {
        return name;
    }
}
