// Stand-in for NeoForge's mod loading: constructs a @Mod class with a real mod bus and its container, checks that
// META-INF/neoforge.mods.toml declares the mod, posts the registry events and loads the mod's language.
package net.neoforged.fml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {

    /** A game loads each mod once; later calls in the same run find it loaded. */
    private static final Set<String> LOADED = new HashSet<>();

    private ModLoader() {}

    /** Loads the named @Mod class, once per run, and returns its mod id. */
    public static synchronized String load(String modClass) throws Exception {
        Class<?> type = Class.forName(modClass);
        Mod mod = type.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        String modId = mod.value();
        if (!LOADED.add(modClass)) return modId;
        try (InputStream in = type.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            String toml = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"").matcher(toml).find()) {
                throw new IllegalStateException("META-INF/neoforge.mods.toml declares no mod " + modId);
            }
        }
        // The bus logs through log4j's API; with no log4j implementation here, its simple logger is used.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        Language.load(modId);
        return modId;
    }
}
