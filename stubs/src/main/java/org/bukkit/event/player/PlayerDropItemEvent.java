/* Stand-in for the Bukkit API. */
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

/**
 * Plain class; Bukkit's extends PlayerEvent and implements Cancellable.
 */
public class PlayerDropItemEvent {
    private final Player player;
    private final Item drop;
    private boolean cancelled;

    public PlayerDropItemEvent(Player player, Item drop) {
        this.player = player;
        this.drop = drop;
    }

    public Player getPlayer() {
        return player;
    }

    public Item getItemDrop() {
        return drop;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
