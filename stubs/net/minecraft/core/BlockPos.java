// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos above() { return new BlockPos(x, y + 1, z); }

    public BlockPos below() { return new BlockPos(x, y - 1, z); }

    /**
     * Unlike Minecraft, ignores vertical steps.
     */
    public BlockPos relative(Direction dir) { return new BlockPos(x + dir.x, y, z + dir.z); }
}
