/*
 * Links neighbouring doors, trapdoors and fence gates so that using one opens or closes its
 * same-block neighbours. The use-block callback checks the clicked block and its enabled switch,
 * then queues a task on the server. That task copies the clicked block's open state onto matching
 * neighbours in the four horizontal directions. There is only one step of spread, because
 * neighbours are written directly and never re-run the sync.
 */
package com.torsaza.connecteddoors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectedDoorsMod implements ModInitializer {
    public static final String MOD_ID = "connected-doors-continued";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Shared across the mod. It is loaded once in onInitialize before the callback is registered,
     * so every callback reads the loaded values.
     */
    public static final Config CONFIG = new Config();

    @Override
    public void onInitialize() {
        CONFIG.loadOrCreate();
        LOGGER.info("Connected Doors Continued loaded: doors={}, trapdoors={}, fence_gates={}",
                CONFIG.doors, CONFIG.trapdoors, CONFIG.fenceGates);

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The sync only runs on the server world; getServer() is used below, and the client
            // gets the result through the block updates.
            if (world.isClientSide()) return InteractionResult.PASS;

            BlockPos pos = hitResult.getBlockPos();
            BlockState state = world.getBlockState(pos);
            Block block = state.getBlock();

            if (block instanceof DoorBlock && CONFIG.doors) {
                // Doors are synced from their lower half
                BlockPos lowerPos = state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos;
                // The task reads the door's open state when it runs, not inside this callback. The
                // callback fires before the normal use handling, which returning PASS lets
                // continue.
                world.getServer().execute(() -> syncAdjacentDoors(world, lowerPos));
            } else if (block instanceof TrapDoorBlock && CONFIG.trapdoors) {
                world.getServer().execute(() -> syncAdjacentSimple(world, pos, TrapDoorBlock.class));
            } else if (block instanceof FenceGateBlock && CONFIG.fenceGates) {
                world.getServer().execute(() -> syncAdjacentSimple(world, pos, FenceGateBlock.class));
            }

            return InteractionResult.PASS;
        });
    }

    private void syncAdjacentDoors(Level world, BlockPos lowerPos) {
        BlockState state = world.getBlockState(lowerPos);
        // By the time the task runs, the door may be gone, for example broken in the same tick.
        // Then nothing is synced.
        if (!(state.getBlock() instanceof DoorBlock)) return;

        boolean isOpen = state.getValue(DoorBlock.OPEN);

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos adjPos = lowerPos.relative(dir);
            BlockState adjState = world.getBlockState(adjPos);

            // Only the exact same block counts as a match, so an oak door links to oak doors but
            // not to spruce ones.
            if (adjState.getBlock() instanceof DoorBlock && adjState.getBlock() == state.getBlock()) {
                // Check it's the lower half
                if (adjState.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER) {
                    // Only neighbours whose state differs are written. For example, if this door
                    // is open and the neighbour's lower half is closed, both halves of the
                    // neighbour are set open.
                    if (adjState.getValue(DoorBlock.OPEN) != isOpen) {
                        world.setBlock(adjPos, adjState.setValue(DoorBlock.OPEN, isOpen), 10);

                        // Also set the upper half
                        BlockPos upperPos = adjPos.above();
                        BlockState upperState = world.getBlockState(upperPos);
                        // Each half of a door stores its own OPEN value, so the upper half is
                        // written separately from the lower one.
                        if (upperState.getBlock() instanceof DoorBlock) {
                            world.setBlock(upperPos, upperState.setValue(DoorBlock.OPEN, isOpen), 10);
                        }
                    }
                }
            }
        }
    }

    private void syncAdjacentSimple(Level world, BlockPos pos, Class<?> blockType) {
        BlockState state = world.getBlockState(pos);
        // This guards against the clicked block having been replaced before the task runs; OPEN is
        // read below only after this check.
        if (!blockType.isInstance(state.getBlock())) return;

        boolean isOpen = state.getValue(BlockStateProperties.OPEN);

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos adjPos = pos.relative(dir);
            BlockState adjState = world.getBlockState(adjPos);

            // Neighbours match on the exact block, not on blockType, so two different wood
            // trapdoors stay independent.
            if (adjState.getBlock() == state.getBlock() && adjState.getValue(BlockStateProperties.OPEN) != isOpen) {
                world.setBlock(adjPos, adjState.setValue(BlockStateProperties.OPEN, isOpen), 10);
            }
        }
    }
}
