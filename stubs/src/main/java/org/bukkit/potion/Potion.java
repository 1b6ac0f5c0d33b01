/* Stand-in for the Bukkit API. */
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private final PotionType type;
    private final int level;
    private boolean splash;

    public Potion(PotionType type, int level) {
        this.type = type;
        this.level = level;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    public ItemStack toItemStack(int amount) {
        // The kind shows only in toString here; Bukkit stores the potion data on the item.
        String kind = (splash ? " splash " : " ") + type + " " + level;
        return new ItemStack(Material.POTION, amount) {
            @Override
            public String toString() {
                return super.toString() + kind;
            }
        };
    }
}
