// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private Material type = Material.AIR;

	public Material getType() { return this.type; }

	public void setType(Material type) { this.type = type; }
}
