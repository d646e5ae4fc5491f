import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;
import jalvilio.AIOverride;
import jalvilio.ModConfig;
import jalvilio.ai.CooldownLookAroundGoal;
import jalvilio.ai.HostileTargetGoal;
import jalvilio.ai.PeacefulIdleGoal;
import jalvilio.ai.PeacefulPanicGoal;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** Drives the mod as the game does: started from fabric.mod.json once, mobs and players through the stand-in world. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModJobsTest {
    /**
     * Relative to the working directory; deleted before the mod starts and overwritten by each
     * config() call.
     */
    static final Path CONFIG = Path.of("config", "simplified_ai_logic.json");
    /**
     * Cow and pig are peaceful, zombie hostile and horse optimized; bat is in no list, so tests
     * use it as the unlisted case.
     */
    static final String MOBS = "{\"peaceful_mobs\":[\"minecraft:cow\",\"minecraft:pig\"],\"hostile_mobs\":[\"minecraft:zombie\"],\"optimized_mobs\":[\"minecraft:horse\"]}";
    /**
     * What a listed peaceful path-aware mob's goal selector should hold once its AI is applied; a
     * listed hostile mob's target selector should hold only 0:HostileTargetGoal.
     */
    static final String PEACEFUL_GOALS = "[0:PeacefulPanicGoal, 0:class_1347, 1:PeacefulIdleGoal, 2:CooldownLookAroundGoal]";
    static final String HOSTILE_GOALS = "[0:class_1347, 1:class_1344, 2:CooldownLookAroundGoal]";
    /**
     * Goals expected right after the entity-load event: ExampleServer.spawn adds swim at 0, far
     * wander at 5, look-at at 6 and look-around at 7, and the two look goals should already be one
     * CooldownLookAroundGoal at 3.
     */
    static final String LOADED_GOALS = "[0:class_1347, 3:CooldownLookAroundGoal, 5:class_1394]";
    /**
     * JUnit makes a new instance per test method, so each test has its own server and world; the
     * world adds itself to the server's worlds in its constructor.
     */
    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = new class_3218(server);

    @BeforeAll
    static void startMod() throws Exception {
        Files.deleteIfExists(CONFIG);
        ExampleServer.loadMod();
    }

    /** Writes the config file and loads it, answering what the load printed on stderr. */
    static String config(String json) throws IOException {
        Files.writeString(CONFIG, json);
        // Stderr is swapped for a buffer so the result is exactly what ModConfig.load printed; the
        // finally block restores the old stream even when load throws.
        var err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            ModConfig.load();
        } finally {
            System.setErr(old);
        }
        return err.toString();
    }

    static class_5819 floats(float... values) {
        // nextFloat returns the given values in turn, then repeats the last: floats(0.4F, 0.9F,
        // 0.01F) gives 0.4, 0.9, 0.01, 0.01 and so on.
        return new class_5819() {
            int next;

            @Override
            public float nextFloat() { return values[Math.min(next++, values.length - 1)]; }
        };
    }

    class_1314 spawn(String id, double x) {
        // Goes through ExampleServer.spawn so the entity-load event fires; the seed is set only
        // after the load hook has run.
        var mob = ExampleServer.spawn(world, id, x);
        mob.random.setSeed(7);
        return mob;
    }

    class_3222 player(double x) {
        // Added with method_8649 only, so entity-load fires but player-join does not;
        // world.addPlayer fires both.
        var player = new class_3222(world);
        player.x = x;
        world.method_8649(player);
        return player;
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) server.tick();
    }

    static String goals(class_1308 mob) { return mob.field_6201.slots.toString(); }
    static String targets(class_1308 mob) { return mob.field_6185.slots.toString(); }

    static <T> T goal(class_1308 mob, Class<T> type) {
        return mob.field_6201.slots.stream().map(class_1355.Slot::goal).filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /**
     * Counts method_6264 calls up to and including the first true one, so 1 means it started at
     * once; it stops at 100 whether or not the goal started. Each call goes to the same goal, so a
     * cooldown carries from one count to the next.
     */
    static int callsToStart(class_1352 goal) {
        int calls = 1;
        while (!goal.method_6264() && calls < 100) calls++;
        return calls;
    }

    /**
     * The only ordered test, so it runs before the others while the file is still the startup
     * default.
     */
    @Test
    @Order(1)
    void modStartWritesDefaultConfigAndHandlesListedMobs() throws IOException {
        Map<?, ?> written = new Gson().fromJson(Files.readString(CONFIG), Map.class);
        assertEquals(Set.of("peaceful_mobs", "hostile_mobs", "optimized_mobs"), written.keySet());
        // A listed cow has its AI off right after spawning; a later tick turns it back on.
        assertTrue(spawn("minecraft:cow", 0).isAiDisabled());
    }

    @Test
    void configReadsOwnFileReportsFailuresAndReplacesOnReload() throws IOException {
        // A file that loads is left as written, and a list it omits comes out empty.
        String own = "{\"peaceful_mobs\":[\"minecraft:cow\"]}";
        assertEquals("", config(own));
        assertEquals(own, Files.readString(CONFIG));
        assertEquals(Set.of(new class_2960("minecraft:cow")), ModConfig.peacefulMobs);
        assertEquals(Set.of(), ModConfig.hostileMobs);

        // "Bad Id" fails the identifier check, so the load reports on stderr; the peaceful entry
        // read before it is kept.
        String err = config("{\"peaceful_mobs\":[\"minecraft:pig\"],\"hostile_mobs\":[\"Bad Id\"]}");
        assertTrue(err.startsWith("[Simplified AI Logic] Failed to load config: "), err);
        assertEquals(Set.of(new class_2960("minecraft:pig")), ModConfig.peacefulMobs);

        // The pig from the last load is gone, so each load replaces the sets rather than adding to
        // them.
        assertTrue(config("not json").startsWith("[Simplified AI Logic] Failed to load config: "));
        assertEquals(Set.of(), ModConfig.peacefulMobs);
    }

    @Test
    void loadHookAppliesListedAIOnALaterTick() throws IOException {
        config(MOBS);
        var cow = spawn("minecraft:cow", 0);
        var zombie = spawn("minecraft:zombie", 4);
        var horse = spawn("minecraft:horse", 8);
        var bat = spawn("minecraft:bat", 12);
        var removed = spawn("minecraft:cow", 16);
        var pig = spawn("minecraft:pig", 20);
        // Right after spawning, listed mobs have AI off and only the look replacement, while the
        // horse already has its optimized idle goal.
        assertTrue(cow.isAiDisabled() && zombie.isAiDisabled());
        assertEquals(LOADED_GOALS, goals(cow));
        assertTrue(goals(horse).contains("30:PeacefulIdleGoal"));
        // Between spawn and the tick, one cow is discarded and the pig moves from the peaceful to
        // the hostile set.
        removed.discard();
        ModConfig.peacefulMobs.remove(new class_2960("minecraft:pig"));
        ModConfig.hostileMobs.add(new class_2960("minecraft:pig"));
        // On the first tick listed mobs get AI back and their kind's goals; 1.25 replaces the
        // entity default step height of 0.6.
        tick(1);
        assertFalse(cow.isAiDisabled() || zombie.isAiDisabled());
        assertEquals(PEACEFUL_GOALS, goals(cow));
        assertEquals("[]", targets(cow));
        assertEquals(1.25F, cow.stepHeight);
        assertEquals(HOSTILE_GOALS, goals(zombie));
        assertEquals("[0:HostileTargetGoal]", targets(zombie));
        // The unlisted bat gets AI back but keeps its loaded goals; the discarded cow is not
        // handled; the pig turns hostile, so the kind comes from the config at the tick.
        assertEquals(LOADED_GOALS, goals(bat));
        assertFalse(bat.isAiDisabled());
        assertTrue(removed.isAiDisabled());
        assertEquals(LOADED_GOALS, goals(removed));
        assertEquals("[0:HostileTargetGoal]", targets(pig));
    }

    @Test
    void playerJoinReloadsConfigAndHandlesMobsWithin300AgainOnEachJoin() throws IOException {
        // Mobs spawn under an empty config, then MOBS is written without a load, so only the join
        // hook can pick it up.
        config("{}");
        var near = spawn("minecraft:zombie", 299);
        var far = spawn("minecraft:zombie", 302);
        var horse = spawn("minecraft:horse", 0);
        var pig = new class_1308(class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft:pig"), new class_1299<>()), world);
        world.method_8649(pig);
        Files.writeString(CONFIG, MOBS);
        // The player joins at x 0: the zombie at 299 is within 300, the one at 302 is not.
        world.addPlayer(new class_3222(world));
        assertTrue(near.isAiDisabled());
        assertFalse(far.isAiDisabled());
        // A second join and one tick leave the near zombie with one set of hostile goals, not two;
        // the horse loses its far wander goal.
        world.addPlayer(new class_3222(world));
        tick(1);
        assertEquals(HOSTILE_GOALS, goals(near));
        assertEquals("[0:HostileTargetGoal]", targets(near));
        assertEquals("[0:class_1347, 3:CooldownLookAroundGoal, 30:PeacefulIdleGoal]", goals(horse));
        assertEquals("[0:class_1347, 1:PeacefulIdleGoal, 2:CooldownLookAroundGoal]", goals(pig), "a mob that is not path-aware gets no panic");
    }

    @Test
    void panicFleesTenBlocksFromTheAttackerForAtMost100Steps() throws IOException {
        config(MOBS);
        var cow = spawn("minecraft:cow", 0);
        player(1);
        tick(1);
        var attacker = new class_1309(null, world);
        attacker.x = -3;
        attacker.z = -4;
        cow.method_6015(attacker);
        // The attacker at (-3, 0, -4) is 5 from the cow, so fleeing 10 along (3, 0, 4) / 5 gives
        // destination (6, 0, 8) at speed 1.5; it stays for 100 ticks and is cleared on the next.
        tick(100);
        assertArrayEquals(new double[] {6, 0, 8, 1.5}, cow.method_5942().destination);
        assertEquals(0F, cow.method_5962().forward, "a player sees the cow, yet the idle walk leaves a hit's 100 ticks to the panic");
        tick(1);
        assertNull(cow.method_5942().destination);

        // The hit is recorded at the current age, then the age moves on 100, so a fresh goal
        // refuses a hit exactly 100 ticks old.
        var panic = new PeacefulPanicGoal(cow, 1.5);
        cow.method_6015(attacker);
        cow.field_6012 += 100;
        assertFalse(panic.method_6264());
        // With the attacker on the cow's own spot, distance 0, the goal should not start even for
        // a fresh hit.
        attacker.x = attacker.z = 0;
        cow.method_6015(attacker);
        assertFalse(panic.method_6264());
    }

    @Test
    void idleWalkStartsAfterItsDelayWhileSeenAndBacksOffInACrowd() throws IOException {
        config(MOBS);
        var cow = spawn("minecraft:cow", 2);
        var unseen = spawn("minecraft:cow", 80);
        List<class_1314> crowd = IntStream.range(0, 12).mapToObj(i -> spawn("minecraft:cow", 1000 + i * 0.5)).toList();
        // The crowd is twelve cows half a block apart around the player at 1000, and the first
        // always draws 0.1.
        crowd.get(0).random = floats(0.1F);
        player(0);
        player(1000);
        int ticks = 0;
        while (cow.movementSpeed == 0 && ticks < 50) {
            tick(1);
            ticks++;
        }
        // The walk should start between tick 22 and 42, keep its heading 41 more ticks, turn
        // within 14 while at speed 1, then stop on cooldown one tick later.
        assertTrue(ticks >= 22 && ticks <= 42, "started at tick " + ticks);
        float yaw = cow.field_6283;
        tick(41);
        assertEquals(yaw, cow.field_6283);
        tick(14);
        assertNotEquals(yaw, cow.field_6283);
        assertEquals(1F, cow.movementSpeed);
        tick(1);
        assertEquals(0F, cow.movementSpeed);
        assertTrue(goal(cow, PeacefulIdleGoal.class).isOnCooldown());
        // The cow at 80 and the crowd cow should not walk, and the crowd cow backs off into its
        // cooldown.
        assertEquals(0F, unseen.method_5962().forward);
        assertEquals(0F, crowd.get(0).method_5962().forward);
        assertTrue(goal(crowd.get(0), PeacefulIdleGoal.class).isOnCooldown());
    }

    @Test
    void hostileTargetPicksNearestSurvivalPlayerAndWaitsBetweenScans() throws IOException {
        config(MOBS);
        // The creative and spectator players are nearer but skipped, so the survival player at 5
        // wins over the one at 8, and the preset destination is cleared.
        var zombie = spawn("minecraft:zombie", 0);
        player(1).creative = true;
        player(2).spectator = true;
        var near = player(5);
        var far = player(8);
        zombie.method_5942().method_6337(9, 9, 9, 1);
        tick(1);
        assertSame(near, zombie.method_5968());
        assertNull(zombie.method_5942().destination);
        // After near turns creative, 21 ticks later no target is held, and the next tick picks
        // far.
        near.creative = true;
        tick(21);
        assertNull(zombie.method_5968());
        tick(1);
        assertSame(far, zombie.method_5968());

        // A path-aware mob that also implements class_5354 never starts the hostile target goal.
        class Angry extends class_1314 implements class_5354 {
            Angry() { super(null, world); }
        }
        assertFalse(new HostileTargetGoal(new Angry()).method_6264());
    }

    @Test
    void optimizedAIDropsWanderAndExtraFloatGoals() {
        var mob = new class_1314(null, world);
        mob.field_6201.method_6277(0, new class_1347(mob));
        mob.field_6201.method_6277(4, new class_1347(mob));
        mob.field_6201.method_6277(5, new class_1379(mob, 1));
        mob.field_6201.method_6277(6, new class_1394(mob, 1));
        mob.field_6201.method_6277(7, new class_1376(mob));
        // Keeps the first swim goal and look-around, drops the second swim goal and both wander
        // goals, adds the idle goal at 30 and sets step height 1.25.
        AIOverride.applyOptimizedAI(mob);
        assertEquals("[0:class_1347, 7:class_1376, 30:PeacefulIdleGoal]", goals(mob));
        assertEquals(1.25F, mob.stepHeight);
    }

    @Test
    void lookReplacementKeepsOneGoalThatCoolsDownAndSkipsInACrowd() {
        var mob = new class_1314(null, world);
        mob.random = floats(0F);
        // Applying twice still leaves one look goal.
        AIOverride.applyGlobalLookReplacement(mob);
        AIOverride.applyGlobalLookReplacement(mob);
        assertEquals("[3:CooldownLookAroundGoal]", goals(mob));
        var look = goal(mob, CooldownLookAroundGoal.class);
        // With draws of 0 it starts on the first call, then refuses 30 calls before starting on
        // the 31st.
        assertEquals(1, callsToStart(look));
        assertEquals(31, callsToStart(look));

        // Twelve mobs on the same spot go straight into the entity list, without the load event,
        // to form a crowd.
        for (int i = 0; i < 12; i++) world.entities.add(new class_1314(null, world));
        mob.random = floats(0.4F, 0.9F, 0.01F);
        // In the crowd, with draws 0.4, 0.9, then 0.01 forever, a fresh goal first starts on call
        // 32.
        assertEquals(32, callsToStart(new CooldownLookAroundGoal(mob)));
    }

    @Test
    void applyToAllLoadedMobsFollowsTheConfig() throws IOException {
        config(MOBS);
        var cow = spawn("minecraft:cow", 0);
        var zombie = spawn("minecraft:zombie", 0);
        var bat = spawn("minecraft:bat", 0);
        // Applies the same per-kind AI as the tick: cow peaceful, zombie hostile, unlisted bat
        // unchanged.
        AIOverride.applyToAllLoadedMobs(List.of(cow, zombie, bat));
        assertEquals(PEACEFUL_GOALS, goals(cow));
        assertEquals("[0:HostileTargetGoal]", targets(zombie));
        assertEquals(LOADED_GOALS, goals(bat));
    }
}
