/*
 * Stops players from dropping chosen items according to flags in the plugin's config, and adds a
 * command to reload that config or list the commands. On enable, the plugin registers itself as
 * its own event listener, so every item drop passes through onDrop. onDrop reads the config at the
 * time of each drop, so flag changes apply once the config is reloaded. The snd command's reload
 * branch reads config.yml from disk again.
 */
package me.ixrenix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main plugin class is also the listener, so the event handler and the command share the
 * single config that JavaPlugin manages.
 */
public class IllegalDrop
        extends JavaPlugin
        implements Listener {

    @Override
    public void onEnable() {
        // Passing this as both listener and plugin ties the drop handler to this plugin's
        // lifecycle.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("SkyBlockIllegalTrade has been enabled!");
        // Writes the bundled config.yml to the data folder only if no file exists there, so edits
        // an admin has made are kept.
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        getLogger().info("SkyBlockIllegalTrade has been disabled!");
    }

    /**
     * Checks the dropped stack's material against each guarded type in turn and stops at the first
     * match whose flag is set, cancelling the drop and telling the player. For example, dropping
     * DIRT with dirt set to "True" cancels the drop, shows "You cannot drop Dirt Blocks!" and
     * returns true. Dropping STONE matches no branch and returns false, so the drop goes ahead.
     */
    @EventHandler
    public boolean onDrop(PlayerDropItemEvent event) {
        Player player = event.getPlayer();

        if (event.getItemDrop().getItemStack().getType().equals(Material.DIRT)) {
            // The flag is read as a string and compared ignoring case, so "true", "TRUE" and
            // "True" all enable the block. Any other text leaves the drop allowed.
            if (getConfig().getString("dirt").equalsIgnoreCase("true")) {
                // Cancelling keeps the item in the player's inventory rather than spawning it in
                // the world.
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Dirt Blocks"
                        + ChatColor.RED
                        + "!");
                // Returning here skips the remaining material checks, since one stack has only one
                // type.
                return true;
            } else if (!getConfig().getString("dirt").equalsIgnoreCase("true")) {

            }
        }

        if (event.getItemDrop().getItemStack().getType().equals(Material.SAND)) {
            if (getConfig().getString("sand").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Sand Blocks"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("sand").equalsIgnoreCase("true")) {

            }
        }

        if (event.getItemDrop().getItemStack().getType().equals(Material.SAND)) {
            if (getConfig().getString("sand").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Sand Blocks"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("sand").equalsIgnoreCase("true")) {

            }
        }

        if (event.getItemDrop().getItemStack().getType().equals(Material.ICE)) {
            if (getConfig().getString("ice").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Ice Blocks"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("ice").equalsIgnoreCase("true")) {

            }
        }

        // Matches only the empty bucket. Filled buckets are separate materials, each with its own
        // flag below.
        if (event.getItemDrop().getItemStack().getType().equals(Material.BUCKET)) {
            if (getConfig().getString("bucket").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Buckets"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("bucket").equalsIgnoreCase("true")) {

            }
        }

        if (event.getItemDrop().getItemStack().getType().equals(Material.WATER_BUCKET)) {
            if (getConfig().getString("water_bucket").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Water Buckets"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("water_bucket").equalsIgnoreCase("true")) {

            }
        }

        if (event.getItemDrop().getItemStack().getType().equals(Material.LAVA_BUCKET)) {
            if (getConfig().getString("lava_bucket").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Lava Buckets"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("lava_bucket").equalsIgnoreCase("true")) {

            }
        }

        if (event.getItemDrop().getItemStack().getType().equals(Material.MILK_BUCKET)) {
            if (getConfig().getString("milk_bucket").equalsIgnoreCase("true")) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED
                        + "You cannot drop "
                        + ChatColor.DARK_RED
                        + "Milk Buckets"
                        + ChatColor.RED
                        + "!");
                return true;
            } else if (!getConfig().getString("milk_bucket").equalsIgnoreCase("true")) {

            }
        }
        // Reached when the item type has no check or its flag is off, and the drop was not
        // cancelled.
        return false;
    }

    /**
     * Handles "/snd reload" and "/snd help". Each subcommand checks its own permission and does
     * nothing if the sender lacks it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Requires exactly one argument, so "/snd" alone or "/snd reload now" does nothing.
        if ((cmd.getName().equalsIgnoreCase("snd")) && (args.length == 1)) {
            if ((args[0].equalsIgnoreCase("reload")) && (sender.hasPermission("snd.reload"))) {
                reloadConfig();
                // Run after the reload so that a config.yml deleted from disk is recreated from
                // the default.
                saveDefaultConfig();
                sender.sendMessage(ChatColor.DARK_RED + "SkyblockNoDrop's " + ChatColor.RED + "Config has been reloaded!");
            }
            if (args[0].equalsIgnoreCase("help")) {
                if (sender.hasPermission("snd.help")) {
                    sender.sendMessage(ChatColor.YELLOW + "-+-----------------------+-");
                    sender.sendMessage(ChatColor.DARK_AQUA + "/Snd Reload" + ChatColor.GOLD + " : " + ChatColor.DARK_AQUA + "Reloads Config");
                    sender.sendMessage(ChatColor.DARK_AQUA + "/Snd Help" + ChatColor.GOLD + " : " + ChatColor.DARK_AQUA + "Shows Commands");
                    sender.sendMessage(ChatColor.YELLOW + "-+-----------------------+-");
                }
            }
        }
        // Always returns true, so Bukkit never shows the command's usage text, even for unknown
        // subcommands or when permission is missing.
        return true;
    }
}
