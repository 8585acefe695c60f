// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerPortalEvent
{
	private final Location from;
	private Location to;

	/**
	 * No player or cancel flag, unlike Bukkit's event.
	 */
	public PlayerPortalEvent(Location from, Location to)
	{
		this.from = from;
		this.to = to;
	}

	public Location getFrom() { return this.from; }
	public Location getTo() { return this.to; }
	public void setTo(Location to) { this.to = to; }
}
