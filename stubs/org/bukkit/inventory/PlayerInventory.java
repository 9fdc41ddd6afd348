// Stand-in for Bukkit's PlayerInventory: a player's 36 slots, the held slot and the helmet.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private ItemStack helmet;
    private int heldItemSlot;

    public PlayerInventory() {
        super("Inventory", 36);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
