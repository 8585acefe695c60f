// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	boolean hasPermission(String name);
}
