// Stand-in for Minecraft's GoalSelector: goals in priority order, equal priorities in the order added.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class class_1355 {
    public record Slot(int priority, class_1352 goal) {
        @Override
        public String toString() { return priority + ":" + goal.getClass().getSimpleName(); }
    }

    public final List<Slot> slots = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        int i = 0;
        while (i < slots.size() && slots.get(i).priority() <= priority) i++;
        slots.add(i, new Slot(priority, goal));
    }

    public void method_35113(Predicate<class_1352> predicate) {
        slots.removeIf(slot -> {
            if (!predicate.test(slot.goal())) return false;
            stop(slot.goal());
            return true;
        });
    }

    private void stop(class_1352 goal) {
        if (running.remove(goal)) goal.method_6270();
    }

    /** Stops the running goals that should not continue, starts the idle ones that can, ticks the running ones. */
    public void method_6275() {
        for (Slot s : slots) if (running.contains(s.goal()) && !s.goal().method_6266()) stop(s.goal());
        for (Slot s : slots) {
            if (!running.contains(s.goal()) && s.goal().method_6264()) {
                running.add(s.goal());
                s.goal().method_6269();
            }
        }
        for (Slot s : slots) if (running.contains(s.goal())) s.goal().method_6268();
    }
}
