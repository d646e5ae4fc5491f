/*
 * Makes a peaceful mob walk forward briefly and turn toward a random heading, but only while some
 * nearby player passes method_6057 against it. method_6264 checks its gates in order: a recent
 * attacker, a look result cached for 20 calls, a one-time random start delay, crowding, and a
 * 180-call cooldown. Once started, the goal runs for 56 method_6268 calls. It goes straight for
 * the first 42 and blends the yaw toward targetYRot over the last 14.
 */
package jalvilio.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_238;

public class PeacefulIdleGoal extends class_1352 {
    private final class_1308 mob;
    private int cooldown;
    private int stepTimer;
    private float targetYRot;
    private static final int WALK_DURATION = 56;
    private static final int TURN_START = 42;
    private static final float TURN_DURATION = 14f;

    private int startDelay = -1;
    private int lookCacheTimer = 0;
    private boolean cachedLookResult = false;
    private static final int LOOK_CACHE_TICKS = 20;

    public PeacefulIdleGoal(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Stays off for 100 after method_6117 while an attacker is set, the same window
        // PeacefulPanicGoal uses to flee.
        if (mob.method_6065() != null && mob.method_6117() + 100 > mob.field_6012) {
            return false;
        }
        // isBeingLookedAt runs only when the timer reaches zero, so a stale result can last
        // another 20 calls.
        if (lookCacheTimer <= 0) {
            cachedLookResult = isBeingLookedAt();
            lookCacheTimer = LOOK_CACHE_TICKS;
        } else {
            lookCacheTimer--;
        }

        if (!cachedLookResult) {
            return false;
        }

        // -1 marks the delay as not yet drawn; it is never reset, so the delay of 20 plus
        // method_43048(21) happens once per goal instance.
        if (startDelay == -1) {
            startDelay = 20 + mob.method_6051().method_43048(21);
            return false;
        }

        if (startDelay > 0) {
            startDelay--;
            return false;
        }

        int density = countNearbyPeacefulMobs();
        // Crowding sets the full 180 cooldown instead of skipping one check; the count includes
        // this mob, since its own class matches.
        if (density > 10 && mob.method_6051().method_43057() < 0.3f) {
            this.cooldown = 180;
            return false;
        }

        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        return true;
    }

    private boolean isBeingLookedAt() {
        class_238 box = mob.method_5829().method_1014(1.5);
        // Growing the 1.5 box by another 60 gathers players within about 61.5 of the mob's bounds;
        // each player must also pass method_6057.
        List<class_1657> players = mob.method_37908().method_18467(class_1657.class, box.method_1014(60.0));
        for (class_1657 p : players) {
            if (p.method_6057(mob)) {
                return true;
            }
        }
        return false;
    }

    private int countNearbyPeacefulMobs() {
        class_238 box = mob.method_5829().method_1014(20);
        // Only mobs of exactly the same runtime class count; subclasses and other peaceful types
        // are ignored.
        return mob.method_37908().method_8390(class_1308.class, box, m -> m.getClass() == mob.getClass()).size();
    }

    @Override
    public boolean method_6266() {
        return this.stepTimer < WALK_DURATION;
    }

    @Override
    public void method_6269() {
        // Setting the cooldown on start puts at least 180 counted checks between walks.
        this.cooldown = 180;
        this.stepTimer = 0;
        // Gives a heading within 180 of field_6283; a random 0.25 yields field_6283 minus 90.
        this.targetYRot = mob.field_6283 + (mob.method_6051().method_43057() * 360F) - 180F;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
        mob.method_6125(0);
    }

    @Override
    public void method_6268() {
        stepTimer++;
        if (stepTimer <= TURN_START) {
            mob.method_6125(1f);
            mob.method_5962().method_6243(1f, 0f);
        } else {
            // progress goes from 1/14 at step 43 to 1 at step 56.
            float progress = (stepTimer - TURN_START) / TURN_DURATION;
            // diff is wrapped into -180..180, so the turn takes the short way; 350 becomes -10.
            // Each step covers only half of progress times the remaining gap, so even the last
            // step closes half of what is left.
            float diff = targetYRot - mob.field_6283;
            while (diff > 180f) diff -= 360f;
            while (diff < -180f) diff += 360f;

            float newYRot = mob.field_6283 + diff * progress * 0.5f;

            mob.method_36456(newYRot);
            mob.field_6241 = newYRot;
            mob.field_6283 = newYRot;

            mob.method_6125(1f);
            mob.method_5962().method_6243(1f, 0f);
        }
    }

    /**
     * True only for the crowding or post-start cooldown; startDelay and the look cache are not
     * covered.
     */
    public boolean isOnCooldown() {
        return this.cooldown > 0;
    }
}
