// Stand-in for the Bukkit API: a plug-in's loaded config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Object values;

	public FileConfiguration(Object values) { this.values = values; }

	public boolean getBoolean(String path, boolean def) {
		Object value = values instanceof Map ? ((Map<?, ?>) values).get(path) : null;
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
