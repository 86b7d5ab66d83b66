/*
 * Bukkit plugin that answers two chat commands and broadcasts server-wide messages on player join,
 * quit, bed enter and bed leave, with every text read from config.yml. The plugin registers itself
 * as its own event listener at startup, so the same config is shared by the command and event
 * handlers. Each message is passed through the '&' colour-code translation before it is sent. Any
 * exception while reading or translating a value is logged as severe, and nothing is sent.
 */
package com.garnelix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class getIP extends JavaPlugin implements Listener {

    // Fired when plugin is first enabled
    @Override
    public void onEnable() {
        // Without this registration none of the handlers annotated with EventHandler below would
        // ever be called.
        getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getLogger().info("[ServerIP] Enabled!");
        // Writes the bundled config.yml to the data folder only when no file exists there yet, so
        // edits made by the server owner are kept.
        saveDefaultConfig();
    }

    // Fired when plugin is disabled
    @Override
    public void onDisable() {
        Bukkit.getServer().getLogger().info("[ServerIP] Disabled!");
        saveDefaultConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Checked before the player test, so a console sender reaches onWebsiteCommand instead of
        // getting the red error.
        if(cmd.getName().equalsIgnoreCase("SWebsite")){
            return onWebsiteCommand(sender, cmd, commandLabel, args);
        }
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "You need to be a player to do this!");
            return true;
        }
        Player p = (Player) sender;
        if(cmd.getName().equalsIgnoreCase("serverip")){
            try {
                // The '&' codes become Minecraft colour codes, so a value of "&aplay" shows "play"
                // in green.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("serverIP")));
            }catch (Exception e){
                Bukkit.getServer().getLogger().severe("Could not read data from config.yml!");
                e.printStackTrace();
            }
        }
        // Returning true for every command name stops Bukkit from printing the command's usage
        // text.
        return true;
    }
    public boolean onWebsiteCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get no reply here.
        if (!cmd.getName().equalsIgnoreCase("SWebsite") || !(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        if(cmd.getName().equalsIgnoreCase("SWebsite")){
            try {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WebsiteMessage")));
            }catch (Exception e){
                Bukkit.getServer().getLogger().severe("Could not read data from config.yml!");
                e.printStackTrace();
            }
            return true;
        }
        return true;
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        try{
            // The same fixed text goes to everyone online, including the joining player, and names
            // no one.
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("JoinMessage")));
        }catch (Exception e1){
            Bukkit.getServer().getLogger().severe("Could not read data from config.yml!");
            e1.printStackTrace();
        }
    }
    @EventHandler
    public void playerQuitEvent(PlayerQuitEvent e) {
        try{
            // Fires for each player who leaves, using the same read, translate and broadcast steps
            // as the join handler.
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("LeaveMessage")));
        }catch (Exception e1){
            Bukkit.getServer().getLogger().severe("Could not read data from config.yml!");
            e1.printStackTrace();
        }
    }
    @EventHandler
    public void onBedJoin(PlayerBedEnterEvent e) {
        try{
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("BedEnterMessage")));
        }catch (Exception e1){
            Bukkit.getServer().getLogger().severe("Could not read data from config.yml!");
            e1.printStackTrace();
        }
    }
    @EventHandler
    public void onBedLeave(PlayerBedLeaveEvent e) {
        try{
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("BedLeaveMessage")));
        }catch (Exception e1){
            Bukkit.getServer().getLogger().severe("Could not read data from config.yml!");
            e1.printStackTrace();
        }
    }
}
