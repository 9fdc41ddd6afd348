// Stand-in for Bukkit's Block: one place in a world's grid.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return world.getBlockType(x, y, z);
    }

    public void setType(Material type) {
        world.setBlockType(x, y, z, type);
    }

    /**
     * Drops the block's own type, even air, and always returns true; Bukkit drops normal loot.
     */
    public boolean breakNaturally() {
        Material type = getType();
        setType(Material.AIR);
        world.dropItemNaturally(getLocation(), new ItemStack(type));
        return true;
    }
}
