// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private Location location;

	public Player(Location location)
	{
		this.location = location;
	}

	@Override
	public void sendMessage(String message)
	{
		System.out.println(message.replaceAll("\u00a7.", ""));
	}

	/**
	 * This stub grants every permission, unlike Bukkit, which checks the player's permissions.
	 */
	@Override
	public boolean hasPermission(String name) { return true; }

	public World getWorld() { return this.location.getWorld(); }
	public Location getLocation() { return this.location; }
	public void teleport(Location location) { this.location = location; }
}
