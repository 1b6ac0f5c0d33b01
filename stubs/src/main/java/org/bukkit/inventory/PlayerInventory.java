/* Stand-in for the Bukkit API: a list of stacks, the first one held in hand. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;

public class PlayerInventory {
    private final List<ItemStack> stacks = new ArrayList<>();

    public ItemStack getItemInHand() {
        return stacks.isEmpty() ? new ItemStack(Material.AIR, 0) : stacks.get(0);
    }

    public void addItem(ItemStack stack) {
        // Appends without merging into matching stacks, which Bukkit's addItem fills first.
        stacks.add(stack);
    }

    public void removeItem(ItemStack stack) {
        int left = stack.amount;
        for (ItemStack held : stacks) {
            int taken = held.getType() == stack.getType() ? Math.min(left, held.amount) : 0;
            held.amount -= taken;
            left -= taken;
        }
        stacks.removeIf(held -> held.amount == 0);
    }

    @Override
    public String toString() {
        return stacks.toString();
    }
}
