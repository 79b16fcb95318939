// Stand-in for Fabric API's UseBlockCallback.
package net.fabricmc.fabric.api.event.player;

import java.util.ArrayList;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event EVENT = new Event();

    InteractionResult interact(Object player, Level world, Object hand, BlockHitResult hitResult);

    /**
     * Has no invoker, while Fabric's returns the first non-PASS result.
     */
    class Event extends ArrayList<UseBlockCallback> {
        public void register(UseBlockCallback listener) { add(listener); }
    }
}
