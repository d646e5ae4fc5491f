// Stand-in for Minecraft's EscapeDangerGoal: holds mob, speed and target; its start sends the mob there.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1374 extends class_1352 {
    protected final class_1314 field_6549;
    protected final double field_6548;
    protected double field_6547, field_6546, field_6550;

    public class_1374(class_1314 mob, double speed) {
        field_6549 = mob;
        field_6548 = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    protected abstract boolean method_40072();
    protected abstract boolean method_6301();

    @Override
    public void method_6269() { field_6549.method_5942().method_6337(field_6547, field_6546, field_6550, field_6548); }
}
