// Stand-in for Minecraft's EntityType: a plain type, named by the entity-type registry.
package net.minecraft;

public class class_1299<T> {
}
