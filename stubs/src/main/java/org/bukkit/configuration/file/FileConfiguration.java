/* Stand-in for the Bukkit API: a plug-in's config values, read by JavaPlugin. */
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Objects;

public class FileConfiguration extends HashMap<String, Object> {
    public String getString(String path) {
        return Objects.toString(get(path), null);
    }
}
