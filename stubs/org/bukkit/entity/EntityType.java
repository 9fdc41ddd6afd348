// Stand-in for Bukkit's EntityType: the kinds of entity that the plug-in and the console use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER("Player", -1), DROPPED_ITEM("Item", 1), EGG("Egg", 7), FIREWORK("Firework", 22), PIG("Pig", 90), COW("Cow", 92);

    private final String name;
    private final short typeId;

    EntityType(String name, int typeId) {
        this.name = name;
        this.typeId = (short) typeId;
    }

    public String getName() {
        return name;
    }

    public short getTypeId() {
        return typeId;
    }
}
