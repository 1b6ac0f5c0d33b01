/* Stand-in for the Bukkit API. */
package org.bukkit;

/**
 * Only five of Bukkit's colors.
 */
public enum ChatColor {
    RED('c'), DARK_RED('4'), YELLOW('e'), DARK_AQUA('3'), GOLD('6');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
