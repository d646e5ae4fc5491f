/*
 * Client-side Fabric entry point whose initialization hook runs no code on the client.
 */
package jalvilio.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class Simplified_ai_logicFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // No client-side setup required.
    }
}
