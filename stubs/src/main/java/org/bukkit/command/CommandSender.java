/* Stand-in for the Bukkit API: the console holds every permission. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    default boolean hasPermission(String node) {
        return true;
    }
}
