// Stand-in for Minecraft's server: a queue of tasks for the server thread, and its worlds.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.minecraft.class_3218;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void method_18858(Runnable task) { tasks.add(task); }

    /** One server tick: the queued tasks run, then the worlds tick. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        worlds.forEach(class_3218::tick);
    }
}
