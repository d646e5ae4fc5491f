/*
 * Loads three sets of entity ids from config/simplified_ai_logic.json, resolved against the
 * working directory, and first writes a default file with preset lists if none exists. The sets
 * are public, static and mutable: callers read them directly, and load clears and refills them in
 * place.
 */
package jalvilio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Path.of("config", "simplified_ai_logic.json");

    public static Set<class_2960> peacefulMobs = new HashSet<>();
    public static Set<class_2960> hostileMobs = new HashSet<>();
    public static Set<class_2960> optimizedMobs = new HashSet<>();

    public static void load() {
        // Clearing before parsing means a failed read leaves the sets empty instead of keeping old
        // values, or partly filled if an exception stops the loops midway.
        peacefulMobs.clear();
        hostileMobs.clear();
        optimizedMobs.clear();

        try {
            if (!Files.exists(CONFIG_PATH)) {
                Files.createDirectories(CONFIG_PATH.getParent());
                ConfigData def = new ConfigData();
                def.peaceful_mobs = List.of("minecraft:cow", "minecraft:sheep", "minecraft:pig", "minecraft:chicken", "minecraft:rabbit", "minecraft:fox", "minecraft:goat");
                def.hostile_mobs = List.of("minecraft:zombie", "minecraft:skeleton", "minecraft:spider", "minecraft:creeper", "minecraft:witch");
                def.optimized_mobs = List.of("minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:llama", "minecraft:wolf", "minecraft:cat");
                Files.writeString(CONFIG_PATH, GSON.toJson(def));
            }

            String json = Files.readString(CONFIG_PATH);
            // A missing key leaves its list null, which the checks below skip, so that set stays
            // empty. An empty file makes fromJson return null, and the resulting exception on data
            // goes to the catch.
            ConfigData data = GSON.fromJson(json, ConfigData.class);

            if (data.peaceful_mobs != null) {
                for (String s : data.peaceful_mobs) peacefulMobs.add(new class_2960(s));
            }
            if (data.hostile_mobs != null) {
                for (String s : data.hostile_mobs) hostileMobs.add(new class_2960(s));
            }
            if (data.optimized_mobs != null) {
                for (String s : data.optimized_mobs) optimizedMobs.add(new class_2960(s));
            }
        } catch (Exception e) {
            // Any I/O or parse failure is only printed to stderr; load never rethrows.
            System.err.println("[Simplified AI Logic] Failed to load config: " + e.getMessage());
        }
    }

    /**
     * Gson matches these field names to the JSON keys by name, so renaming a field changes the
     * file format.
     */
    private static class ConfigData {
        List<String> peaceful_mobs;
        List<String> hostile_mobs;
        List<String> optimized_mobs;
    }
}
