package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of Forge's Configuration (not the real class): reads and saves the .cfg text, a
 * category in braces holding "T:name=value" lines with "#" comments. A value absent or unreadable
 * in the file takes its default, which save() then writes.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, Map<String, String>> values = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> saved = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
        // Leaves a missing file uncreated until save(); Forge creates it on load.
        if (!file.exists()) {
            return;
        }
        try {
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf(':') == 1 && line.contains("=")) {
                    int eq = line.indexOf('=');
                    this.values.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(line.substring(2, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    private String read(String category, String name) {
        Map<String, String> props = this.values.get(category);
        return props == null ? null : props.get(name);
    }

    private void keep(String category, String name, char type, String value, String comment) {
        this.saved.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(name, "# " + comment + "\n    " + type + ":" + name + "=" + value);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String text = this.read(category, name);
        boolean value = "true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text) ? Boolean.parseBoolean(text.toLowerCase()) : defaultValue;
        // Records the value used, so an unreadable entry is saved as its default; Forge keeps the
        // file's text.
        this.keep(category, name, 'B', Boolean.toString(value), comment + " [default: " + defaultValue + "]");
        return value;
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        float value = defaultValue;
        try {
            String text = this.read(category, name);
            if (text != null) {
                // The clamped value is what save() writes; Forge clamps only the returned value
                // and keeps the file's text.
                value = Math.max(minValue, Math.min(maxValue, Float.parseFloat(text)));
            }
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        this.keep(category, name, 'S', Float.toString(value), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        return value;
    }

    /**
     * Writes only properties read through the getters; Forge also keeps every other property
     * loaded from the file.
     */
    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, String>> category : this.saved.entrySet()) {
            text.append(category.getKey()).append(" {\n");
            for (String property : category.getValue().values()) {
                text.append("    ").append(property).append("\n\n");
            }
            text.append("}\n\n");
        }
        try {
            if (this.file.getParentFile() != null) {
                this.file.getParentFile().mkdirs();
            }
            Files.write(this.file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + this.file, e);
        }
    }
}
