/*
 * Connects the config to the AI profiles. init loads ModConfig and registers a PLAYER_JOIN
 * listener. On a server level, that listener reloads the config and passes every class_1308 in an
 * area around the player to onMobJoin. onMobJoin always applies the look replacement. It then
 * defers the peaceful or hostile profile through a scheduled class_3738, or applies the optimized
 * profile at once.
 */
package jalvilio;

import dev.architectury.event.events.common.PlayerEvent;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3738;
import net.minecraft.class_7923;

public final class Simplified_ai_logic {
    public static final String MOD_ID = "simplified_ai_logic";

    public static void init() {
        ModConfig.load();

        PlayerEvent.PLAYER_JOIN.register(player -> {
            class_1937 world = player.method_37908();
            if (world instanceof class_3218 serverLevel) {
                // The file is re-read on each join, so edits take effect for mobs handled after
                // the next player joins.
                ModConfig.load();
                // Grows the player's box by 300 on each side; mobs inside are processed again on
                // every join, so their goal rewrites repeat.
                class_238 area = player.method_5829().method_1014(300);
                for (class_1308 mob : serverLevel.method_18467(class_1308.class, area)) {
                    onMobJoin(mob, serverLevel);
                }
            }
        });
    }

    public static void onMobJoin(class_1308 mob, class_3218 level) {
        AIOverride.applyGlobalLookReplacement(mob);

        class_1299<?> type = mob.method_5864();
        class_2960 id = class_7923.field_41177.method_10221(type);

        if (ModConfig.peacefulMobs.contains(id) || ModConfig.hostileMobs.contains(id)) {
            // Disable the AI for now and swap in the new goals on a later server tick
            mob.method_5977(true);
            level.method_8503().method_18858(new class_3738(20, () -> {
                // The mob may have died or been removed between scheduling and running, and if
                // either check fails, both the flag reset and the goal rewrite are skipped.
                if (mob.method_5805() && !mob.method_31481()) {
                    mob.method_5977(false);
                    applyAI(mob);
                }
            }));
        } else if (ModConfig.optimizedMobs.contains(id)) {
            AIOverride.applyOptimizedAI(mob);
        }
    }

    /**
     * Re-reads the id when the task runs, so if a reload in between dropped it from both sets, the
     * mob gets no profile.
     */
    private static void applyAI(class_1308 mob) {
        class_1299<?> type = mob.method_5864();
        class_2960 id = class_7923.field_41177.method_10221(type);
        if (ModConfig.peacefulMobs.contains(id)) {
            AIOverride.applyPeacefulAI(mob);
        } else if (ModConfig.hostileMobs.contains(id)) {
            AIOverride.applyHostileAI(mob);
        }
    }
}
