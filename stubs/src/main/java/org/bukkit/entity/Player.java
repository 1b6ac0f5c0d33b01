/* Stand-in for the Bukkit API: what is sent to a player is printed and kept. */
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A class, unlike Bukkit's interface.
 */
public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        // Only this set counts; Bukkit also grants default and operator permissions.
        return permissions.contains(node);
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
        System.out.println(name + "'s inventory: " + inventory);
    }
}
