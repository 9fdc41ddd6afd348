// Stand-in for Bukkit's InventoryType: where in a view a click lands.
package org.bukkit.event.inventory;

public class InventoryType {

    public enum SlotType {
        CONTAINER, OUTSIDE
    }
}
