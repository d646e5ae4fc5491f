/*
 * Wraps the inherited class_1376 start check in a cooldown and a crowding check, so the look goal
 * starts less often. After a successful start, or when more than 10 class_1308 are near and a
 * random float is below 0.5, method_6264 returns false for the next 30 calls.
 */
package jalvilio.ai;

import net.minecraft.class_1308;
import net.minecraft.class_1376;
import net.minecraft.class_238;

public class CooldownLookAroundGoal extends class_1376 {
    private final class_1308 mob;
    private int cooldown;
    private static final int COOLDOWN_TICKS = 30;

    public CooldownLookAroundGoal(class_1308 mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        // The cooldown counts method_6264 calls, not ticks spent running.
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }

        int density = countNearbyMobs();
        if (density > 10 && mob.method_6051().method_43057() < 0.5f) {
            this.cooldown = COOLDOWN_TICKS;
            return false;
        }

        if (super.method_6264()) {
            this.cooldown = COOLDOWN_TICKS;
            return true;
        }

        return false;
    }

    private int countNearbyMobs() {
        class_238 box = mob.method_5829().method_1014(10.0);
        // The filter accepts every class_1308 in the box, so the count includes this mob itself.
        return mob.method_37908().method_8390(class_1308.class, box, m -> true).size();
    }
}
