// Stand-in for the Bukkit server, which no registry serves; see README.md.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() { return this; }

	public World getWorld(String name)
	{
		// An unknown name creates a new empty world here, unlike Bukkit, where getWorld gives null
		// for a world that isn't loaded.
		return this.worlds.computeIfAbsent(name, World::new);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// The plugin argument is ignored.
		this.listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception
	{
		for (Listener listener : this.listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					method.invoke(listener, event);
				}
			}
		}
	}

	public JavaPlugin load(File pluginsFolder) throws Exception
	{
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		JavaPlugin plugin = server.load(new File("plugins"));
		Player player = new Player(new Location(server.getWorld("world"), 0.5, 64, 0.5, 0, 0));
		Scanner in = new Scanner(System.in).useLocale(Locale.ROOT);
		while (in.hasNext())
		{
			String word = in.next();
			if (word.equals("setblock"))
			{
				player.getWorld().getBlockAt(in.nextInt(), in.nextInt(), in.nextInt()).setType(Material.valueOf(in.next().toUpperCase()));
			}
			else if (word.equals("tp"))
			{
				Location to = new Location(server.getWorld(in.next()), in.nextDouble(), in.nextDouble(), in.nextDouble(), in.nextFloat(), in.nextFloat());
				if (to.getWorld().getBlockAt(to.getBlockX(), to.getBlockY(), to.getBlockZ()).getType() == Material.END_PORTAL)
				{
					PlayerPortalEvent event = new PlayerPortalEvent(to, new Location(server.getWorld("world_the_end"), 100.5, 49, 0.5, 90, 0));
					server.callEvent(event);
					to = event.getTo();
				}
				player.teleport(to);
				System.out.println("You are at " + player.getLocation());
			}
			else
			{
				plugin.onCommand(player, new Command(word), word, new Scanner(in.nextLine()).tokens().toArray(String[]::new));
			}
		}
	}
}
