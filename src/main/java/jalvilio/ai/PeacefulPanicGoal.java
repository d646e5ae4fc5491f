/*
 * Replaces the inherited class_1374 panic with a flee straight away from the last attacker.
 * method_40072 tells whether the mob was hit recently. method_6301 sets field_6547, field_6546 and
 * field_6550 to a point 10 units out along the attacker-to-mob line, at the mob's own height.
 * method_6264 needs both to pass. A run lasts at most 100 method_6268 calls and re-issues the path
 * whenever method_6357 reports true.
 */
package jalvilio.ai;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1374;

public class PeacefulPanicGoal extends class_1374 {
    private int fleeTimer;

    public PeacefulPanicGoal(class_1314 mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected boolean method_40072() {
        class_1309 attacker = this.field_6549.method_6065();
        // Worked case: with method_6117 at 500, the check holds while field_6012 is below 600.
        return attacker != null && this.field_6549.method_6117() + 100 > this.field_6549.field_6012;
    }

    @Override
    protected boolean method_6301() {
        class_1309 attacker = this.field_6549.method_6065();
        if (attacker == null) return false;

        double dx = this.field_6549.method_23317() - attacker.method_23317();
        double dz = this.field_6549.method_23321() - attacker.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        // With a horizontal distance under 0.01 there is no direction to flee, so no flee starts;
        // vertical separation is ignored.
        if (len < 0.01) return false;

        // Example: a mob at x 3, z 4 from an attacker at the origin gives len 5, unit vector (0.6,
        // 0.8), and a target 6 and 8 further out.
        dx /= len;
        dz /= len;

        field_6547 = this.field_6549.method_23317() + dx * 10.0;
        field_6546 = this.field_6549.method_23318();
        field_6550 = this.field_6549.method_23321() + dz * 10.0;

        return true;
    }

    @Override
    public boolean method_6264() {
        if (!this.method_40072()) {
            return false;
        }
        return this.method_6301();
    }

    @Override
    public void method_6269() {
        super.method_6269();
        // fleeTimer counts down once per method_6268 call, capping the flee at 100 calls.
        this.fleeTimer = 100;
    }

    @Override
    public boolean method_6266() {
        return fleeTimer > 0 && !this.field_6549.method_5942().method_6357();
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.field_6549.method_5942().method_6340();
        this.field_6549.method_6125(0f);
    }

    @Override
    public void method_6268() {
        super.method_6268();
        fleeTimer--;
        // Re-paths to the same stored point, passing field_6548, so the mob keeps fleeing while
        // the timer lasts.
        if (fleeTimer > 0 && this.field_6549.method_5942().method_6357()) {
            this.field_6549.method_5942().method_6337(this.field_6547, this.field_6546, this.field_6550, this.field_6548);
        }
    }
}
