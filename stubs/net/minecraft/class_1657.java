// Stand-in for Minecraft's PlayerEntity: creative and spectator modes that the host sets.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean creative, spectator;

    public class_1657(class_1937 world) { super(new class_1299<>(), world); }

    public boolean method_7337() { return creative; }
    @Override
    public boolean method_7325() { return spectator; }
}
