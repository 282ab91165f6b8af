// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import lombok.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final File file;

    @SneakyThrows
    public FileConfiguration(File file) {
        this.file = file;
        if (file.exists()) values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) defaults.forEach(values::putIfAbsent);
    }

    public int getInt(String path) {
        // Defaults count here only after copyDefaults(true), unlike Bukkit, whose getInt falls
        // back to an added default.
        return ((Number) values.getOrDefault(path, 0)).intValue();
    }

    @SneakyThrows
    public void save() {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes());
    }
}
