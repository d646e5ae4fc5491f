// Stand-in for Minecraft's MobEntity: goal and target selectors, AI switch, target, navigation, move control.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    /**
     * Always the base navigation in this stub, unlike the game, which builds one per mob through
     * createNavigation.
     */
    private final class_1408 navigation = new class_1408();
    private final class_1335 moveControl = new class_1335();
    private boolean aiDisabled;
    private class_1309 target;

    public class_1308(class_1299<?> type, class_1937 world) { super(type, world); }

    public void method_5977(boolean disabled) { aiDisabled = disabled; }
    public boolean isAiDisabled() { return aiDisabled; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1408 method_5942() { return navigation; }
    public class_1335 method_5962() { return moveControl; }
}
