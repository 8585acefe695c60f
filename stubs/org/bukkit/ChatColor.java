// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit;

public enum ChatColor
{
	DARK_GREEN, DARK_AQUA, GOLD, GRAY, RED, RESET;

	@Override
	public String toString()
	{
		return "\u00a7" + "2367cr".charAt(this.ordinal());
	}
}
