/* Stand-in for the Bukkit API: the members the plug-ins call, and init for the stand-in server. */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger(dataFolder.getName());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** The bundled config.yml's values, each replaced by the saved config.yml's where it has one. */
    public void reloadConfig() {
        Path saved = new File(dataFolder, "config.yml").toPath();
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            config = new FileConfiguration();
            config.putAll(new Yaml().load(bundled));
            if (Files.exists(saved)) {
                // Only top-level keys are merged, so a saved nested section replaces the bundled
                // one whole; Bukkit keeps the bundled values as defaults under any path.
                config.putAll(Objects.requireNonNullElse(new Yaml().load(Files.readString(saved)), Map.of()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        Path saved = new File(dataFolder, "config.yml").toPath();
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (!Files.exists(saved)) {
                Files.createDirectories(dataFolder.toPath());
                Files.copy(bundled, saved);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
