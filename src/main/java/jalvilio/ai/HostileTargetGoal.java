/*
 * Picks a player target for a hostile mob. method_6264 succeeds only when the mob has no target
 * and the scan cooldown has run out. method_6269 then does the whole scan in that one call, and
 * method_6266 returning false ends the goal at once. With a cooldown of 20, a mob without a target
 * scans on every 21st check.
 */
package jalvilio.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_5354;

public class HostileTargetGoal extends class_1352 {
    private final class_1308 mob;
    private int scanCooldown;

    public HostileTargetGoal(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        // Mobs that are class_5354 never use this goal.
        if (mob instanceof class_5354) return false;
        class_1309 target = mob.method_5968();
        if (target != null) {
            // A player target with method_7337 or method_7325 true is cleared, and the scan waits
            // for a later check; any other target blocks scanning for as long as it is held.
            if (target instanceof class_1657 player && (player.method_7337() || player.method_7325())) {
                mob.method_5980(null);
                return false;
            }
            return false;
        }
        if (scanCooldown > 0) {
            scanCooldown--;
            return false;
        }

        return true;
    }

    @Override
    public boolean method_6266() {
        return false;
    }

    @Override
    public void method_6269() {
        this.scanCooldown = 20;

        // Grows a box around the mob's block position by 40, 25 and 40 on its three axes.
        class_238 box = new class_238(mob.method_24515()).method_1009(40, 25, 40);
        List<class_1657> players = mob.method_37908().method_8390(class_1657.class, box, p -> !p.method_7337() && !p.method_7325());

        if (!players.isEmpty()) {
            class_1657 closest = null;
            double dist = Double.MAX_VALUE;
            for (class_1657 p : players) {
                // Compares method_5858 values directly; the smallest wins, and on a tie the
                // earlier player in the list is kept.
                double d = p.method_5858(mob);
                if (d < dist) {
                    dist = d;
                    closest = p;
                }
            }
            if (closest != null) {
                mob.method_5980(closest);
                mob.method_5942().method_6340();
            }
        }
    }
}
