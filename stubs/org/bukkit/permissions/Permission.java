// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.permissions;

public class Permission
{
	public Permission(String name)
	{
	}
}
