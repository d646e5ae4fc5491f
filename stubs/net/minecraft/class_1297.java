// Stand-in for Minecraft's Entity: type, world, position, age, removed state, step height and yaw.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z;
    public int field_6012;
    public float yaw, stepHeight = 0.6F;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_1937 method_37908() { return world; }
    public class_1299<?> method_5864() { return type; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public boolean method_7325() { return false; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_49477(float stepHeight) { this.stepHeight = stepHeight; }

    /** Entity.discard: the host removes the entity from its world. */
    public void discard() {
        removed = true;
        world.entities.remove(this);
    }

    /** A box 0.6 wide and 1.8 high around the feet. */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
