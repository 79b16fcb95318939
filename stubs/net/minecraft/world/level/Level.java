// Stand-in for Minecraft's Level; a client's has no server.
package net.minecraft.world.level;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final HashMap<BlockPos, BlockState> states = new HashMap<>();
    private final MinecraftServer server;

    public Level(MinecraftServer server) { this.server = server; }

    public boolean isClientSide() { return server == null; }

    public MinecraftServer getServer() { return server; }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, new Block().defaultBlockState()); }

    /**
     * Ignores flags and notifies nothing, while Minecraft's also returns a boolean.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) { states.put(pos, state); }
}
