// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final BlockState defaultState;

    /**
     * Minecraft's constructor needs a Properties argument.
     */
    public Block() { this(Map.of()); }

    protected Block(Map<Property<?>, Object> defaults) { defaultState = new BlockState(this, defaults); }

    public BlockState defaultBlockState() { return defaultState; }
}
