// Stand-in for Minecraft's ServerWorld: fires Fabric's entity-load and Architectury's player-join events
// as they do in the game, and ticks its entities.
package net.minecraft;

import dev.architectury.event.events.common.PlayerEvent;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
        server.worlds.add(this);
    }

    public MinecraftServer method_8503() { return server; }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public void addPlayer(class_3222 player) {
        method_8649(player);
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    /** Each entity ages by one; a mob whose AI is on ticks its goals, then its target goals. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            entity.field_6012++;
            if (entity instanceof class_1308 mob && !mob.isAiDisabled()) {
                mob.field_6201.method_6275();
                mob.field_6185.method_6275();
            }
        }
    }
}
