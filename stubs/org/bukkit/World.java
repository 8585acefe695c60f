// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;

public class World
{
	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name)
	{
		this.name = name;
	}

	public String getName() { return this.name; }

	public Block getBlockAt(int x, int y, int z)
	{
		// Unset spots read as air, unlike Bukkit's generated terrain.
		return this.blocks.computeIfAbsent(List.of(x, y, z), spot -> new Block());
	}
}
