// Stand-in for Minecraft's TrapDoorBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock() {
        // Lacks Minecraft's FACING, HALF, POWERED and WATERLOGGED.
        super(Map.of(BlockStateProperties.OPEN, false));
    }
}
