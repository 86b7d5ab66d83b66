// Bukkit stand-in: a plug-in and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private File config;

    public final void init(File folder) {
        config = new File(folder, "config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public void saveDefaultConfig() {
        if (!config.exists()) try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            config.getParentFile().mkdirs();
            Files.copy(in, config.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Config getConfig() {
        return new Config();
    }

    public class Config {
        /**
         * Unlike Bukkit's cached configuration, each call re-reads config.yml and can throw
         * IOException.
         */
        public String getString(String key) throws IOException {
            try (InputStream in = new FileInputStream(config)) {
                return Objects.toString(new Yaml().<Map<String, Object>>load(in).get(key), null);
            }
        }
    }
}
