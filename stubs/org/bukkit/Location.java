// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit;

public class Location
{
	private final World world;
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return this.world; }
	public float getYaw() { return this.yaw; }
	public float getPitch() { return this.pitch; }
	public int getBlockX() { return (int) Math.floor(this.x); }
	public int getBlockY() { return (int) Math.floor(this.y); }
	public int getBlockZ() { return (int) Math.floor(this.z); }

	@Override
	public String toString()
	{
		// Unlike Bukkit's Location, which prints a labeled form, this prints the world name and
		// the five numbers, separated by spaces.
		return this.world.getName() + " " + this.x + " " + this.y + " " + this.z + " " + this.yaw + " " + this.pitch;
	}
}
