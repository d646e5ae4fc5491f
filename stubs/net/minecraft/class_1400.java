// Stand-in for Minecraft's ActiveTargetGoal: never starts here; it is only added and removed.
package net.minecraft;

public class class_1400 extends class_1352 {
    public class_1400(class_1308 mob, Class<? extends class_1309> targetClass, boolean checkVisibility) {}

    @Override
    public boolean method_6264() { return false; }
}
