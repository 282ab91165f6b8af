// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

@Getter
public abstract class JavaPlugin {
    @Setter private Server server;
    @Setter private File dataFolder;
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    private FileConfiguration config;

    public abstract void onEnable();

    public FileConfiguration getConfig() {
        // Reads only the data-folder file; Bukkit also loads the bundled config.yml as defaults.
        if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
