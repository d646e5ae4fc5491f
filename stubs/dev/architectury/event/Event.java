// Stand-in for Architectury's Event: works as Fabric API's stand-in does.
package dev.architectury.event;

import java.util.List;
import java.util.function.Function;

public class Event<T> extends net.fabricmc.fabric.api.event.Event<T> {
    public Event(Function<List<T>, T> invokerFactory) { super(invokerFactory); }
}
