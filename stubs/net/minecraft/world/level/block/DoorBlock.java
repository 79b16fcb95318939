// Stand-in for Minecraft's DoorBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
    public static final Property<DoubleBlockHalf> HALF = new Property<>();
    public static final Property<Boolean> OPEN = BlockStateProperties.OPEN;

    public DoorBlock() {
        // Lacks Minecraft's FACING, HINGE and POWERED properties.
        super(Map.of(HALF, DoubleBlockHalf.LOWER, OPEN, false));
    }
}
