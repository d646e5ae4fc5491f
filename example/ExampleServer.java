// Plays Fabric Loader and the game's server over the stand-ins in stubs/: starts the mod from fabric.mod.json,
// spawns one mob per id, lets a survival player join, runs 60 server ticks and prints each mob's AI.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class ExampleServer {
    /** Like Fabric Loader: creates each main entrypoint, then each client one (a single-player game runs both). */
    public static void loadMod() throws Exception {
        JsonObject entrypoints;
        try (var reader = new InputStreamReader(ExampleServer.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** A path-aware mob of a newly registered type, with the goals a game mob starts with, spawned at x. */
    public static class_1314 spawn(class_3218 world, String id, double x) {
        var mob = new class_1314(class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>()), world);
        mob.x = x;
        mob.field_6201.method_6277(0, new class_1347(mob));
        mob.field_6201.method_6277(5, new class_1394(mob, 1.0));
        mob.field_6201.method_6277(6, new class_1361(mob, class_1657.class, 6.0F));
        mob.field_6201.method_6277(7, new class_1376(mob));
        mob.field_6185.method_6277(2, new class_1400(mob, class_1657.class, true));
        world.method_8649(mob);
        return mob;
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        var server = new MinecraftServer();
        var world = new class_3218(server);
        String[] ids = args.length > 0 ? args : new String[] {"minecraft:cow", "minecraft:zombie", "minecraft:horse", "minecraft:bat"};
        List<class_1308> mobs = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) mobs.add(spawn(world, ids[i], 4 * i));
        world.addPlayer(new class_3222(world));
        for (int tick = 0; tick < 60; tick++) server.tick();
        for (int i = 0; i < ids.length; i++) {
            class_1308 mob = mobs.get(i);
            double[] destination = mob.method_5942().destination;
            System.out.printf("%s aiDisabled=%s goals=%s targetGoals=%s target=%s destination=%s stepHeight=%s%n",
                ids[i], mob.isAiDisabled(), mob.field_6201.slots, mob.field_6185.slots,
                mob.method_5968() == null ? "none" : "player", destination == null ? "none" : java.util.Arrays.toString(destination), mob.stepHeight);
        }
    }
}
