// Stand-in for Minecraft's SwimGoal: never starts here; it is only added and removed.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {}

    @Override
    public boolean method_6264() { return false; }
}
