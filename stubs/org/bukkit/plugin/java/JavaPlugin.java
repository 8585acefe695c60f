// Stand-in for Bukkit's API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder)
	{
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() { return this.server; }

	public FileConfiguration getConfig()
	{
		if (this.config == null)
		{
			this.reloadConfig();
		}
		return this.config;
	}

	public void reloadConfig()
	{
		// Loads only the file, without the defaults that Bukkit takes from the jar's config.yml.
		this.config = YamlConfiguration.loadConfiguration(this.configFile);
	}

	public void saveConfig()
	{
		try
		{
			this.getConfig().save(this.configFile);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig()
	{
		if (!this.configFile.exists())
		{
			this.configFile.getParentFile().mkdirs();
			this.config = YamlConfiguration.loadConfiguration(new InputStreamReader(this.getClass().getResourceAsStream("/config.yml")));
			this.saveConfig();
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}
}
