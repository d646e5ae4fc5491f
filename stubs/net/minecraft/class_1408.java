// Stand-in for Minecraft's EntityNavigation: records where the mob was sent (mobs do not move here).
package net.minecraft;

public class class_1408 {
    /** x, y, z and speed of the destination, or null for none. */
    public double[] destination;

    public boolean method_6337(double x, double y, double z, double speed) {
        destination = new double[] {x, y, z, speed};
        return true;
    }

    public boolean method_6357() { return destination == null; }
    public void method_6340() { destination = null; }
}
