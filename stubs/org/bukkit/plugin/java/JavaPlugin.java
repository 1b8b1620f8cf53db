// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private FileConfiguration config;

    public void onEnable() {
    }

    /** plugins/(class name)/config.yml when that file exists, else the bundled config.yml. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // The folder is named from the class; Bukkit names the data folder from plugin.yml's
            // name.
            Path file = Paths.get("plugins", getClass().getSimpleName(), "config.yml");
            try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
