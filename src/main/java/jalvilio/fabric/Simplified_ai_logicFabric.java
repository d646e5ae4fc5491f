/*
 * Fabric entry point that initializes the shared logic, then forwards server-side entity loads,
 * with their level, to it.
 */
package jalvilio.fabric;

import jalvilio.Simplified_ai_logic;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1308;

public final class Simplified_ai_logicFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        Simplified_ai_logic.init();

        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            // Only class_1308 instances reach onMobJoin; every other loaded entity is ignored.
            if (entity instanceof class_1308 mob) {
                Simplified_ai_logic.onMobJoin(mob, level);
            }
        });
    }
}
