/*
 * Drives the plugin through its /cep commands and its portal event against the stub server, with
 * the config kept in a temporary folder. The player records every message with its color codes
 * stripped, and its permission answer follows the allowed field. The plugin loads on the first cep
 * call, and JUnit makes a fresh instance for each test.
 */
package me.solsato.cep;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomEndPortalsTest
{
	@TempDir
	Path folder;
	Server server = new Server();
	World world = server.getWorld("world");
	JavaPlugin plugin;
	String said;
	boolean allowed = true;
	Player player = new Player(new Location(world, -0.5, 64, 2.7, 45, 10))
	{
		@Override
		public void sendMessage(String message)
		{
			// Drops each section sign and the character after it, so colored text compares as
			// plain text.
			said += message.replaceAll("\u00a7.", "") + "\n";
		}

		@Override
		public boolean hasPermission(String name)
		{
			return allowed;
		}
	};

	String cep(String... args) throws Exception
	{
		if (plugin == null)
		{
			// Builds the plugin named in plugin.yml and runs its onEnable.
			plugin = server.load(folder.toFile());
		}
		said = "";
		plugin.onCommand(player, new Command("cep"), "cep", args);
		return said;
	}

	Path config()
	{
		return folder.resolve("CustomEndPortals/config.yml");
	}

	@Test
	void helpAndRefusedPermission() throws Exception
	{
		// cep with no arguments prints help, and its sixth line describes reload.
		assertEquals("|| /cep reload Reloads the config file", cep().split("\n")[5]);
		allowed = false;
		assertEquals("[CEP] You do not have access!\n", cep("add"));
	}

	@Test
	void addListAndRemove() throws Exception
	{
		assertEquals(2, cep("list").split("\n").length);
		// The player stands at x -0.5, z 2.7, which floor to block -1 and 2. The yaw of 45 and
		// pitch of 10 are saved as well.
		assertEquals("[CEP] A new portal has been created\n  home X: -1 Y: 64 Z: 2 World: world\n", cep("add", "home", "stone", "dirt"));
		assertEquals("list:\n  home:\n    Item1: stone\n    Item2: dirt\n    X: -1\n    Y: 64\n    Z: 2\n    Yaw: 45.0\n    Pitch: 10.0\n    World: world\n", Files.readString(config()));
		assertEquals("[CEP] Usage: /cep add <name> <block1> <block2>\n", cep("add", "x"));
		assertEquals("[CEP] Usage: /cep rem <name>\n", cep("rem"));
		assertEquals("[CEP] home has been removed from your config\n", cep("rem", "home"));
		assertEquals("list: {}\n", Files.readString(config()));
	}

	@Test
	void reloadReadsAHandEdit() throws Exception
	{
		cep("list");
		Files.writeString(config(), "list: {farm: {X: 1, Y: 2, Z: 3, World: w}}");
		cep("reload");
		// The hand-written entry has no Item1 or Item2, yet list still shows its spot and world.
		assertEquals("||farm X: 1 Y: 2 Z: 3 World: w", cep("list").split("\n")[1]);
	}

	@Test
	void portalOverItsBlocksLeadsToItsSpot() throws Exception
	{
		cep("add", "farm", "gold_block", "diamond_block");
		Location end = new Location(world, 0, 0, 0, 0, 0);
		PlayerPortalEvent event = new PlayerPortalEvent(new Location(world, 5.5, 64, 5.5, 0, 0), end);
		// The portal is at block 5, 64, 5, so the listener checks 5, 63, 5 and 5, 62, 5. With only
		// the gold block set, farm doesn't match and the target stays end.
		world.getBlockAt(5, 63, 5).setType(Material.GOLD_BLOCK);
		server.callEvent(event);
		assertEquals(end, event.getTo());
		world.getBlockAt(5, 62, 5).setType(Material.DIAMOND_BLOCK);
		server.callEvent(event);
		// Both blocks now match farm, so the target becomes the middle of saved block -1, 2: -1 +
		// 0.5 = -0.5 and 2 + 0.5 = 2.5.
		assertEquals("world -0.5 64.0 2.5 45.0 10.0", event.getTo().toString());
	}
}
