/*
 * Bukkit plugin that creates a BlockListener when enabled and handles the /cep command, which only
 * players can use. Portal entries live in the config under "list", keyed by name, and each holds
 * two item strings, block coordinates, yaw, pitch and world name. The list, add, rem and reload
 * subcommands each check their own permission node before reading or changing that section. The
 * add and rem subcommands write the config to disk right away.
 */
package me.solsato.cep;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomEndPortals extends JavaPlugin {

	
	/**
	 * Permission node object; the command branches below check their own string nodes through
	 * hasPermission rather than this object.
	 */
	public Permission playerPermissions = new Permission("playerAbilities.allowed");
		
	@Override
	public void onEnable()
	{

		new BlockListener(this);
		// saveDefaultConfig copies the bundled config.yml only when no file exists yet, so portals
		// saved earlier survive a restart.
		this.saveDefaultConfig();
		this.saveConfig();
	}

	@Override
	public void onDisable() 
	{
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		String cep = ChatColor.GRAY + "[" + ChatColor.GOLD + "CEP" + ChatColor.GRAY + "]";	
		// Console and other non-player senders match nothing here and reach the final return with
		// no reply.
		if (cmd.getName().equalsIgnoreCase("cep") && sender instanceof Player)
	    {
	      // A bare /cep shows the help menu, guarded by the plain "cep" node.
	      if (args.length == 0)
	      {
	        
	    	  if(sender.hasPermission("cep"))
		        {	 
	    		  sender.sendMessage(ChatColor.DARK_GREEN + "======" + ChatColor.GRAY + "[" + ChatColor.GOLD + "CEP" + ChatColor.GRAY + "]" + ChatColor.DARK_GREEN + "===========================================");
		          sender.sendMessage(ChatColor.DARK_GREEN + "||" + ChatColor.GOLD + " /cep" + ChatColor.RESET + " Opens the following menu");
		          sender.sendMessage(ChatColor.DARK_GREEN + "||" + ChatColor.GOLD + " /cep list" + ChatColor.RESET + " List all portals");
		          sender.sendMessage(ChatColor.DARK_GREEN + "||" + ChatColor.GOLD + " /cep add" + ChatColor.GRAY + " <name> <block1> <block2>" + ChatColor.RESET + " Create new portal");
		          sender.sendMessage(ChatColor.DARK_GREEN + "||" + ChatColor.GOLD + " /cep rem" + ChatColor.GRAY + " <name>" + ChatColor.RESET + " Removes the selected portal");
		          sender.sendMessage(ChatColor.DARK_GREEN + "||" + ChatColor.GOLD + " /cep reload" + ChatColor.RESET + " Reloads the config file");
		          sender.sendMessage(ChatColor.DARK_GREEN + "=====================================================");
		        }
		        else
		        {
		          sender.sendMessage(cep + ChatColor.RED + " You do not have access!");
		        }  
	      }
	      else
	      {
	        // These checks are separate ifs, but each compares args[0] to a different word, so at
	        // most one branch runs. An unknown subcommand gets no reply.
	        if (args[0].equalsIgnoreCase("list"))
	        {          
	          if(sender.hasPermission("cep.list"))
	          {	          	        
	        	  sender.sendMessage(ChatColor.DARK_GREEN + "======" + ChatColor.GRAY + "[" + ChatColor.GOLD + "CEP" + ChatColor.GRAY + "]" + ChatColor.DARK_GREEN + "===========================================");
	              // getKeys(false) returns only the direct children of "list", which are the
	              // portal names. Coordinates are read back as strings just for display.
	              for (String key : this.getConfig().getConfigurationSection("list").getKeys(false))
	              {        
	                String slocx = this.getConfig().getString("list." + key + ".X");
	                String slocy = this.getConfig().getString("list." + key + ".Y");
	                String slocz = this.getConfig().getString("list." + key + ".Z");
	                String slocw = this.getConfig().getString("list." + key + ".World");
	                sender.sendMessage(ChatColor.DARK_GREEN + "||" + ChatColor.GOLD +  key + ChatColor.DARK_AQUA + " X: " + ChatColor.GOLD + slocx + ChatColor.DARK_AQUA + " Y: " + ChatColor.GOLD + slocy + ChatColor.DARK_AQUA + " Z: " + ChatColor.GOLD + slocz + ChatColor.DARK_AQUA + " World: " + ChatColor.GOLD + slocw);

	              }  
	              sender.sendMessage(ChatColor.DARK_GREEN + "====================================================="); 
	          }
	          else
	          {
	        	  sender.sendMessage(cep + ChatColor.RED + " You do not have access!");
	          }
	        }      
	        if (args[0].equalsIgnoreCase("add"))
	        {
	          if(sender.hasPermission("cep.add"))
	          { 
	        	  // Needs the name in args[1] and two block names in args[2] and args[3]. For
	        	  // example, "/cep add spawn STONE DIRT" has four arguments.
	        	  if (args.length < 4)
	        	  {
	        		  sender.sendMessage(cep + ChatColor.RED + " Usage: /cep add <name> <block1> <block2>");
	        		  return true;
	        	  }
	        	  // The cast relies on the Player check made when the command entered this branch.
	        	  Player player = (Player) sender;
	        	  String world = player.getWorld().getName();
	        	  float yaw = player.getLocation().getYaw();
	        	  float pitch = player.getLocation().getPitch();
	        	  // Block coordinates are floored, so a player standing at x = -0.5 is stored as
	        	  // -1. Yaw and pitch are kept as floats.
	        	  int x = player.getLocation().getBlockX();
	        	  int y = player.getLocation().getBlockY();
	        	  int z = player.getLocation().getBlockZ();	        
	        	  
	        	  // Reusing an existing name overwrites every field of that entry under the same
	        	  // path.
	        	  this.getConfig().set("list." + args[1] + ".Item1", args[2]);
	        	  this.getConfig().set("list." + args[1] + ".Item2", args[3]);
	        	  this.getConfig().set("list." + args[1] + ".X", x);
	        	  this.getConfig().set("list." + args[1] + ".Y", y);
	        	  this.getConfig().set("list." + args[1] + ".Z", z);
	        	  this.getConfig().set("list." + args[1] + ".Yaw", yaw);
	        	  this.getConfig().set("list." + args[1] + ".Pitch", pitch);
	        	  this.getConfig().set("list." + args[1] + ".World", world);
	        	  this.saveConfig();
	        	  player.sendMessage(cep + ChatColor.DARK_AQUA + " A new portal has been created");
	        	  sender.sendMessage("  " + ChatColor.GOLD + args[1] + ChatColor.DARK_AQUA + " X: " + ChatColor.GOLD + x + ChatColor.DARK_AQUA + " Y: " + ChatColor.GOLD + y + ChatColor.DARK_AQUA + " Z: " + ChatColor.GOLD + z + ChatColor.DARK_AQUA + " World: " + ChatColor.GOLD + world);
	          }
	          else
	          {
	        	  sender.sendMessage(cep + ChatColor.RED + " You do not have access!");
	          }
	        }    
	        if (args[0].equalsIgnoreCase("rem"))
	        {
	          if(sender.hasPermission("cep.remove"))
	          {
	        	  if (args.length < 2)
	        	  {
	        		  sender.sendMessage(cep + ChatColor.RED + " Usage: /cep rem <name>");
	        		  return true;
	        	  }
	        	  // Setting a child to null deletes that key and everything under it from the
	        	  // "list" section.
	        	  this.getConfig().getConfigurationSection("list").set(args[1], null);
	        	  this.saveConfig();
	        	  // The in-memory config is read back from the file that was just saved.
	        	  this.reloadConfig();
	        	  sender.sendMessage(cep + " " + args[1] + ChatColor.RED + " has been removed from your config");
	        	  
	          }
	          else
	          {
	        	  sender.sendMessage(cep + ChatColor.RED + " You do not have access!");
	          }      
	        }	        
	        if (args[0].equalsIgnoreCase("reload"))
	        {
	          if(sender.hasPermission("cep.reload"))
	          {
	        	  // Rereads the config from disk, which drops any in-memory changes that were not
	        	  // saved.
	        	  this.reloadConfig();
	        	  sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "CEP" + ChatColor.GRAY + "]" + ChatColor.DARK_GREEN + " CEP has been reloaded");
	          }
	          else
	          {
	        	  sender.sendMessage(cep + ChatColor.RED + " You do not have access!");
	          }      
	        }	        
	      }
	    }
	    // Returning true in every case stops Bukkit from printing the command's usage text from
	    // plugin.yml.
	    return true;
	}

}
