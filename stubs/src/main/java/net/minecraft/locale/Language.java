// Stand-in for Minecraft's net.minecraft.locale.Language: the en_us strings that the host loads from each mod.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class Language {

    private static final Language INSTANCE = new Language();
    private final Map<String, String> storage = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return storage.getOrDefault(key, key); }

    /** Adds assets/namespace/lang/en_us.json from the classpath, when there is one. */
    public static void load(String namespace) throws IOException {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                // Values are stored as written, whereas the game's loader first rewrites %d and %f
                // codes to %s.
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(e -> INSTANCE.storage.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }
}
