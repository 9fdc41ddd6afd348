// Stand-in for Bukkit's ChatColor: the colour codes that the plug-in uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLACK('0'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'),
    GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), BOLD('l'), ITALIC('o');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char alternate, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(alternate)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static String stripColor(String text) {
        // Removes § plus any next character; Bukkit strips only valid codes.
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }
}
