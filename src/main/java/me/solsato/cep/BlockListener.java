/*
 * Sends a player who goes through an end portal to a saved spot when the two blocks under the
 * portal block match an entry in the config's list section. The constructor registers the listener
 * itself, so creating one is enough to hook it up. Each portal event then reads the config again
 * and stops at the first entry whose Item1 and Item2 names match.
 */
package me.solsato.cep;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;

public class BlockListener implements Listener {

	private final CustomEndPortals plugin;

	public BlockListener(CustomEndPortals plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerPortal(PlayerPortalEvent event)
	{
		// Item1 is the block under the end portal block, Item2 the block under that.
		Location from = event.getFrom();
		String block1 = from.getWorld().getBlockAt(from.getBlockX(), from.getBlockY() - 1, from.getBlockZ()).getType().name();
		String block2 = from.getWorld().getBlockAt(from.getBlockX(), from.getBlockY() - 2, from.getBlockZ()).getType().name();
		for (String key : plugin.getConfig().getConfigurationSection("list").getKeys(false))
		{
			// An entry with no Item1 or Item2 gives null here, and equalsIgnoreCase(null) is
			// false, so that entry never matches.
			if (block1.equalsIgnoreCase(plugin.getConfig().getString("list." + key + ".Item1")) && block2.equalsIgnoreCase(plugin.getConfig().getString("list." + key + ".Item2")))
			{
				// The middle of the block where /cep add was typed.
				event.setTo(new Location(plugin.getServer().getWorld(plugin.getConfig().getString("list." + key + ".World")), plugin.getConfig().getInt("list." + key + ".X") + 0.5, plugin.getConfig().getInt("list." + key + ".Y"), plugin.getConfig().getInt("list." + key + ".Z") + 0.5, (float) plugin.getConfig().getDouble("list." + key + ".Yaw"), (float) plugin.getConfig().getDouble("list." + key + ".Pitch")));
				// The first matching entry wins, so later entries with the same block pair are
				// never used.
				return;
			}
		}
	}
}
