// Stand-in for Minecraft's ServerTask.
package net.minecraft;

public record class_3738(int creationTicks, Runnable runnable) implements Runnable {
    @Override
    public void run() { runnable.run(); }
}
