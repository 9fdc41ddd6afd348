// Stand-in for Bukkit's JavaPlugin: the plug-in's base class, with its config and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private FileConfiguration config;

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public File getDataFolder() {
        return new File("plugins", (String) getServer().getDescription().get("name"));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            File saved = new File(getDataFolder(), "config.yml");
            // Bukkit reads the saved file and adds the bundled config.yml as defaults, but this
            // stub reads only one of them, so keys absent from a saved file stay missing.
            try (InputStream in = saved.exists() ? new FileInputStream(saved) : getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        File saved = new File(getDataFolder(), "config.yml");
        if (saved.exists()) {
            return;
        }
        saved.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, saved.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
