package me.ixrenix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

/* The logic here is actually very simple:
 * 1. Get notified whenever the player right clicks on an entity.
 * 2. Check if that entity is a Mooshroom.
 * 3. Give the player a splash potion of instant healing.
 * 
 * The plugin checks to see if the player has the required permission in
 * mooshroompotion.use. In addition, the plugin makes sure the player is holding
 * an empty bottle.
 * All checks must be passed in order for the plugin to work.
 */

public class MooshroomPotion extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Without this registration onRightClick is never called.
		getServer().getPluginManager().registerEvents(this, this);
		this.getLogger().info("MooshroomPotion has been enabled!");
	}
	
	@Override
	public void onDisable() {
		this.getLogger().info("MooshroomPotion has been disabled!");
	}
	
	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		
		Potion potion = new Potion(PotionType.INSTANT_HEAL, 2);
		potion.setSplash(true);
		
		ItemStack potionStack = potion.toItemStack(1);
		
		// Permission is checked last, so the denial message only reaches players who click a
		// mooshroom while holding a bottle.
		if (event.getRightClicked() instanceof MushroomCow) {
			if (player.getItemInHand().getType() == Material.GLASS_BOTTLE) {
				if (player.hasPermission("mooshroompotion.use")) {
					player.getInventory().addItem(potionStack);
					// Removes one bottle from wherever the inventory holds one, not necessarily
					// from the held stack.
					player.getInventory().removeItem(new ItemStack(Material.GLASS_BOTTLE, 1));
					// Resends the inventory to the client so the swapped items show at once.
					player.updateInventory();
				}
				else
					player.sendMessage(ChatColor.RED + "Insufficient Permissions!");
			}
		}
	}
}
