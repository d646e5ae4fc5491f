/*
 * Rewrites a mob's goal lists in field_6201 and field_6185 according to one of four profiles. Each
 * apply method first calls method_35113 with a predicate and then adds goals with method_6277 at
 * set priorities. The removal has to come first, because several of the goals added afterwards
 * would match the predicate and be dropped again. applyToAllLoadedMobs looks up each mob's
 * registry id through class_7923.field_41177 and picks the peaceful or hostile profile from the
 * sets in ModConfig.
 */
package jalvilio;

import jalvilio.ai.CooldownLookAroundGoal;
import jalvilio.ai.HostileTargetGoal;
import jalvilio.ai.PeacefulIdleGoal;
import jalvilio.ai.PeacefulPanicGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1344;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AIOverride {
    /**
     * The panic goal needs a class_1314, so other mobs get only the float, idle and look goals.
     */
    public static void applyPeacefulAI(class_1308 mob) {
        // Both predicates accept every goal, so the peaceful profile starts from empty lists, and
        // nothing is put back into field_6185.
        mob.field_6201.method_35113(goal -> true);
        mob.field_6185.method_35113(goal -> true);

        if (mob instanceof class_1314) {
            mob.field_6201.method_6277(0, new PeacefulPanicGoal((class_1314) mob, 1.5));
        }
        mob.field_6201.method_6277(0, new class_1347(mob));
        mob.field_6201.method_6277(1, new PeacefulIdleGoal(mob));
        mob.field_6201.method_6277(2, new CooldownLookAroundGoal(mob));

        mob.method_49477(1.25F);
    }

    /**
     * Strips the listed goal types from field_6201, and class_1400 plus any earlier
     * HostileTargetGoal from field_6185, then installs HostileTargetGoal at priority 0 of
     * field_6185.
     */
    public static void applyHostileAI(class_1308 mob) {
        mob.field_6201.method_35113(goal ->
            goal instanceof class_1379 || goal instanceof class_1394 || goal instanceof class_1361
                || goal instanceof class_1344 || goal instanceof CooldownLookAroundGoal
        );
        mob.field_6185.method_35113(goal -> goal instanceof class_1400 || goal instanceof HostileTargetGoal);

        // Every class_1347 is removed before one fresh class_1347 is added at priority 0, so
        // calling this again does not stack copies.
        mob.field_6201.method_35113(goal -> goal instanceof class_1347);

        mob.field_6201.method_6277(0, new class_1347(mob));

        if (mob instanceof class_1314) {
            // class_1344 takes a class_1314, so other mobs get no goal at priority 1 in this
            // profile.
            mob.field_6201.method_6277(1, new class_1344((class_1314) mob, 1.2));
        }

        mob.field_6201.method_6277(2, new CooldownLookAroundGoal(mob));

        mob.field_6185.method_6277(0, new HostileTargetGoal(mob));
    }

    public static void applyOptimizedAI(class_1308 mob) {
        mob.field_6201.method_35113(goal ->
            goal instanceof class_1379 || goal instanceof class_1394 || goal instanceof PeacefulIdleGoal
        );

        mob.field_6201.method_35113(goal -> goal instanceof class_1347);

        mob.field_6201.method_6277(0, new class_1347(mob));

        // PeacefulIdleGoal goes in far behind the float goal at 0, and any earlier copy was
        // removed above, so re-applying keeps a single instance.
        mob.field_6201.method_6277(30, new PeacefulIdleGoal(mob));

        mob.method_49477(1.25F);
    }

    public static void applyToAllLoadedMobs(Iterable<class_1308> mobs) {
        for (class_1308 mob : mobs) {
            class_1299<?> type = mob.method_5864();
            class_2960 id = class_7923.field_41177.method_10221(type);

            // The peaceful set is checked first, so a mob listed in both sets gets only the
            // peaceful profile; ids in neither set, including optimizedMobs ids, are skipped.
            if (ModConfig.peacefulMobs.contains(id)) {
                applyPeacefulAI(mob);
            } else if (ModConfig.hostileMobs.contains(id)) {
                applyHostileAI(mob);
            }
        }
    }

    public static void applyGlobalLookReplacement(class_1308 mob) {
        mob.field_6201.method_35113(goal ->
            goal instanceof class_1361 || goal instanceof class_1376
        );
        // CooldownLookAroundGoal extends class_1376, so this removal also drops the copy a
        // previous call added before installing a new one at priority 3.
        mob.field_6201.method_6277(3, new CooldownLookAroundGoal(mob));
    }
}
