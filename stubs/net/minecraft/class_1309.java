// Stand-in for Minecraft's LivingEntity: random, attacker and the age it was hit at, movement speed, yaw.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_5819 random = new class_5819();
    public float field_6283, field_6241, movementSpeed;
    private class_1309 attacker;
    private int lastAttackedTime;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_5819 method_6051() { return random; }
    public class_1309 method_6065() { return attacker; }
    public int method_6117() { return lastAttackedTime; }
    public void method_6125(float speed) { movementSpeed = speed; }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        lastAttackedTime = field_6012;
    }

    /** The stand-in world has no blocks to hide behind: anything of the same world within 128 is seen. */
    public boolean method_6057(class_1297 entity) {
        return entity.method_37908() == method_37908() && entity.method_5858(this) <= 128 * 128;
    }
}
