/* Stand-in for the Bukkit API. */
package org.bukkit;

public enum Material {
    AIR, DIRT, SAND, ICE, BUCKET, WATER_BUCKET, LAVA_BUCKET, MILK_BUCKET, GLASS_BOTTLE, POTION
}
