/*
 * Adds operator commands to a Bukkit server: killing, exploding, teleporting, messaging, hiding or
 * showing, flight toggling, healing and feeding players. Everything is handled in one onCommand
 * method that matches the command name case-insensitively and runs the first matching branch. The
 * default config is written on enable because the explode branch reads its destroyBlock setting.
 * Returning true marks a command as handled, while a false return lets Bukkit print the command's
 * usage text.
 */
package com.solvenix.oppowers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class OpPowers extends JavaPlugin{
	@Override
	public void onEnable(){
		saveDefaultConfig();
	}
	@Override
	public void onDisable(){
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//slay
		//kills a player
		if (cmd.getName().equalsIgnoreCase("slay")){
			// If there is not exactly one argument, or the named player is offline, no branch
			// returns here, so control ends at the final return false.
			if (args.length == 1){
				@SuppressWarnings("deprecation")
				Player target = sender.getServer().getPlayer(args[0]);
				if(target!=null){
					target.setHealth(0D);
					return true;
				}
				else sender.sendMessage(ChatColor.RED+"Player "+args[0]+" is not online");
			}
		}
		//explode
		//explodes a player regardless of distance
		if (cmd.getName().equalsIgnoreCase("explode")){
			if (args.length == 0){
				sender.sendMessage("Invalid number of parameters");
				return true;
			}
			else if (getServer().getPlayer(args[0])==null){
				sender.sendMessage(ChatColor.RED+"Player "+args[0]+" is not online");
				return true;
			}
			else if (args.length == 1){
				Player target = sender.getServer().getPlayer(args[0]);
				// A missing destroyBlock key counts as true. The false case uses the coordinate
				// overload with setFire and breakBlocks both false, at the same power of 2.0.
				if (getConfig().getBoolean("destroyBlock",true)){
				target.getWorld().createExplosion(target.getLocation(), 2.0F);
				}
				else {
				target.getWorld().createExplosion(target.getLocation().getX(), target.getLocation().getY(), target.getLocation().getZ(), 2.0F, false, false);
				}
				return true;
			}
			else if (args.length == 2){
				Player target = sender.getServer().getPlayer(args[0]);
				// A custom power such as "/explode Steve 6" gives an explosion of power 6.0 using
				// the location overload, whatever destroyBlock is set to.
				Float power = 0.0F;
				try{
					power = Float.parseFloat(args[1]);	
				}
				catch (NumberFormatException e){
					sender.sendMessage("Error["+"Numbers not recognized]");
					return true;
				}
				target.getWorld().createExplosion(target.getLocation(), power);
				return true;
			}
		}
		//move
		//teleports a player to the given coordinates
		if (cmd.getName().equalsIgnoreCase("move")){
			if (args.length == 0){
				sender.sendMessage("Invalid number of parameters");
				return true;
			}
			else if (getServer().getPlayer(args[0])==null){
				sender.sendMessage(ChatColor.RED+"Player "+args[0]+" is not online");
				return true;
			}
			else if (args.length == 4){
				// Coordinates are parsed as floats and widened to the doubles that Location takes.
				// The target stays in its current world, so "/move Steve 10 64 -5" moves Steve to
				// those coordinates in his current world.
				Float locX = 0F;
				Float locY = 0F;
				Float locZ = 0F;
				Player target = sender.getServer().getPlayer(args[0]);
				try{
					locX = Float.parseFloat(args[1]);	
					locY = Float.parseFloat(args[2]);	
					locZ = Float.parseFloat(args[3]);	
				}
				catch (NumberFormatException e){
					sender.sendMessage("Error["+"Numbers not recognized]");
					return true;
				}
				target.teleport(new Location(target.getWorld(), locX, locY, locZ));
				return true;
			}
		}
		//slap
		//sends a slap message to the player
		if (cmd.getName().equalsIgnoreCase("slap")){
			if (args.length == 0){
				sender.sendMessage("Invalid number of parameters");
				return true;
			}
			else if (getServer().getPlayer(args[0])==null){
				sender.sendMessage(ChatColor.RED+"Player "+args[0]+" is not online");
				return true;
			}
			else if (args.length == 1){
				Player target = sender.getServer().getPlayer(args[0]);
				target.sendMessage(sender.getName()+" has slapped you!");
			return true;
			}
		}
		//vanish
		//makes player dissapear
		if (cmd.getName().equalsIgnoreCase("vanish")){
			// A console sender gets a false return here because there is no player to hide.
			if (!(sender instanceof Player)) return false;
			Player player = (Player) sender;
			// The sender is hidden from every online player, including the sender, by copying the
			// online collection to an array on each pass.
			for(int i=0; i<Bukkit.getOnlinePlayers().size(); i++) {

				Player p = (Player) Bukkit.getOnlinePlayers().toArray()[i];
				p.hidePlayer(player);
			}
			return true;
		}
		//unvanish
		//makes player appear
		if (cmd.getName().equalsIgnoreCase("unvanish")){
			if (!(sender instanceof Player)) return false;
			Player player = (Player) sender;
			for(int i=0; i<Bukkit.getOnlinePlayers().size(); i++) {

				Player p = (Player) Bukkit.getOnlinePlayers().toArray()[i];
				p.showPlayer(player);
			}
			return true;
		}
		//toggles fly
		if (cmd.getName().equalsIgnoreCase("fly")) {
			if (!(sender instanceof Player)) return false;
			Player player = (Player) sender;
			// Only allows flight. It does not set or clear the player's flying state.
			player.setAllowFlight(!player.getAllowFlight());
			return true;
		}
		//heal a set amount
		if (cmd.getName().equalsIgnoreCase("heal")) {
			// The broad catch turns every failure into one message. This covers a console sender
			// in the one-argument form, an offline name, which leaves the player null, and a
			// non-numeric amount.
			try {
				if (args.length == 1) {
					Player player = (Player) sender;
					// The amount is parsed as an int and then widened, so the message prints it as
					// a double, for example "Restored 10.0 health".
					double healAmount = Integer.parseInt(args[0]);
					double h = player.getHealth() + healAmount;
					// The sum is capped at max health. With 15 of 20 health, "/heal 10" gives 25,
					// which becomes 20.
					if (h > player.getMaxHealth()) {
						h = player.getMaxHealth();
					}
					player.setHealth(h);
					sender.sendMessage("Restored " + healAmount + " health to you");
					return true;
				} else if (args.length == 2) {
					Player player = Bukkit.getPlayer(args[0]);
					double healAmount = Integer.parseInt(args[1]);
					double h = player.getHealth() + healAmount;
					
					if (h > player.getMaxHealth()) {
						h = player.getMaxHealth();
					}
					player.setHealth(h);
					sender.sendMessage("Restored " + healAmount + " health to " + args[0]);
					return true;
				}
				sender.sendMessage("Invalid parameters");
				return true;
			} catch (Exception e) {
				sender.sendMessage("An error occured executing the command");
				return true;
			}
		}
		//feed a set amount
		if (cmd.getName().equalsIgnoreCase("feed")) {
			try {
				if (args.length == 1) {
					Player player = (Player) sender;
					double feedAmount = Integer.parseInt(args[0]);
					// Food is capped at 20. With a food level of 14, "/feed 10" gives min(20,
					// 24.0) = 20, which is cast back to an int.
					player.setFoodLevel((int) Math.min(20, player.getFoodLevel() + feedAmount));
					sender.sendMessage("Restored " + feedAmount + " hunger to you");
					return true;
				} else if (args.length == 2) {
					Player player = Bukkit.getPlayer(args[0]);
					double feedAmount = Integer.parseInt(args[1]);
					player.setFoodLevel((int) Math.min(20, player.getFoodLevel() + feedAmount));
					sender.sendMessage("Restored " + feedAmount + " hunger to " + args[0]);
					return true;
				}
				sender.sendMessage("Invalid parameters");
				return true;
			} catch (Exception e) {
				sender.sendMessage("An error occured executing the command");
				return true;
			}
		}
		return false;
	}
}
