// Stand-in for Forge's config values, each kept in a file under the game folder.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;

public class ForgeConfigSpec {

    /** An option in config/FILE under the folder gameDir, read when first asked, else its default. */
    public static class BooleanValue {
        public final Path path;
        private final String key;
        private Boolean value;
        private final boolean defaultValue;

        public BooleanValue(String file, String key, boolean defaultValue) {
            this.path = Path.of(System.getProperty("gameDir", "."), "config", file);
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            try {
                if (value == null) {
                    value = Files.exists(path) ? Files.readString(path).contains(key + " = true") : defaultValue;
                }
                return value;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void set(boolean value) { this.value = value; }

        /** Forgets the value in memory, so that the next {@link #get()} reads the file again. */
        public void reload() { value = null; }

        public void save() {
            try {
                Files.createDirectories(path.getParent());
                // The file is rewritten with this one key alone; Forge's save keeps the config's
                // other entries.
                Files.writeString(path, key + " = " + get() + "\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
