// Stand-in for Minecraft's FenceGateBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class FenceGateBlock extends Block {
    public FenceGateBlock() {
        // Lacks Minecraft's FACING, IN_WALL and POWERED.
        super(Map.of(BlockStateProperties.OPEN, false));
    }
}
