// Stand-in for Bukkit's ItemStack: an amount of one material, with a data value and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.copy();
        }
        return type == Material.AIR ? null : type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
    }

    /**
     * Bukkit returns false when the meta does not suit the material, but this stub always stores a
     * copy and returns true.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.copy();
        return true;
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability && Objects.equals(meta, other.meta);
    }

    @Override
    public String toString() {
        return type + ":" + durability + (amount != 1 ? " x" + amount : "")
                + (meta != null && meta.hasDisplayName() ? " " + ChatColor.stripColor(meta.getDisplayName()) : "");
    }
}
