// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit;

public enum Material
{
	AIR, END_PORTAL, STONE, DIRT, OBSIDIAN, GOLD_BLOCK, DIAMOND_BLOCK
}
