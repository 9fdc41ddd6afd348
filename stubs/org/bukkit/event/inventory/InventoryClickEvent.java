// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of an open inventory, or outside it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds four given values; Bukkit's also gives slot number, click kind and view.
 */
public class InventoryClickEvent extends Event {

    private final Inventory inventory;
    private final HumanEntity whoClicked;
    private final InventoryType.SlotType slotType;
    private final ItemStack currentItem;

    public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, InventoryType.SlotType slotType, ItemStack currentItem) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.slotType = slotType;
        this.currentItem = currentItem;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
