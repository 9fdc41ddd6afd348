// Stand-in for Bukkit's Inventory: a titled row of slots that hold item stacks.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /**
     * Unlike Bukkit, which caps stacks at the item's maximum stack size and returns what did not
     * fit, this stub merges any amount and returns nothing.
     */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int free = -1;
            for (int slot = items.length - 1; slot >= 0; slot--) {
                if (items[slot] == null) {
                    free = slot;
                } else if (items[slot].isSimilar(stack)) {
                    items[slot].setAmount(items[slot].getAmount() + stack.getAmount());
                    free = -2;
                    break;
                }
            }
            if (free >= 0) {
                items[free] = new ItemStack(stack);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  ").append(slot).append(' ').append(items[slot]);
            }
        }
        return text.toString();
    }
}
