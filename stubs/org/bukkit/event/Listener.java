// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.event;

public interface Listener
{
}
