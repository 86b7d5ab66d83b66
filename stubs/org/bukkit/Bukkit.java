// Bukkit stand-in: the server; main reads lines as in README.md.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static Bukkit server;
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        server.online.values().forEach(p -> p.sendMessage(message));
    }

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    /**
     * Returns this server in place of a PluginManager, unlike Bukkit.
     */
    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * Unlike Bukkit, the plugin argument is ignored and the listener goes into a plain list that
     * main scans by reflection.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File("plugins", yml.get("name")));
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] w = in.nextLine().split(" ");
            String name = w[0], act = w[1];
            Player p = act.equals("Join") ? m -> System.out.println("[" + name + "] " + m) : server.online.get(name);
            CommandSender s = name.equals("console") ? System.out::println : p;
            if (s == null) {
                System.out.println(name + " is not online");
            } else if (act.startsWith("/")) {
                plugin.onCommand(s, () -> act.substring(1), act.substring(1), Arrays.copyOfRange(w, 2, w.length));
            } else {
                if (act.equals("Join")) server.online.put(name, p);
                Object e = Class.forName("org.bukkit.event.player.Player" + act + "Event").getDeclaredConstructor().newInstance();
                for (Listener l : server.listeners)
                    for (Method m : l.getClass().getMethods())
                        if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == e.getClass()) m.invoke(l, e);
                if (act.equals("Quit")) server.online.remove(name);
            }
        }
        plugin.onDisable();
    }
}
