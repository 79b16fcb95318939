// Example playing the game's part: see README.md.
package example;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Runs the mod's main entrypoint from fabric.mod.json, lays one block per argument name along x,
 * uses the block at the first argument's x, and prints each column's open states.
 */
public class Game {
    public static void main(String[] args) throws Exception {
        start();
        var names = Arrays.copyOfRange(args, 1, args.length);
        Level level = lay(false, names);
        use(level, at(Integer.parseInt(args[0]), 0));
        for (int x = 0; x < names.length; x++) System.out.println(x + " " + names[x] + state(level, x, 0) + state(level, x, 1));
    }

    public static void start() throws Exception {
        String main = JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
    }

    public static Level lay(boolean clientSide, String... names) {
        Level level = new Level(clientSide ? null : new MinecraftServer());
        var blocks = new HashMap<String, Block>();
        for (int x = 0; x < names.length; x++) {
            Block block = blocks.computeIfAbsent(names[x], name -> name.endsWith("_door") ? new DoorBlock()
                    : name.endsWith("_trapdoor") ? new TrapDoorBlock()
                    : name.endsWith("_fence_gate") ? new FenceGateBlock() : new Block());
            level.setBlock(at(x, 0), block.defaultBlockState(), 3);
            if (block instanceof DoorBlock) level.setBlock(at(x, 1), block.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        }
        return level;
    }

    public static void use(Level level, BlockPos pos) {
        var state = level.getBlockState(pos);
        interact(level, pos);
        if (state.getBlock() instanceof DoorBlock) toggle(level, state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos.above());
        if (state.getBlock().getClass() != Block.class) toggle(level, pos);
        if (!level.isClientSide()) level.getServer().runTasks();
    }

    public static void interact(Level level, BlockPos pos) {
        // Unlike Fabric, which skips vanilla handling when a listener returns other than PASS,
        // results are ignored, and player and hand are null.
        UseBlockCallback.EVENT.forEach(listener -> listener.interact(null, level, null, new BlockHitResult(pos)));
    }

    private static void toggle(Level level, BlockPos pos) {
        level.setBlock(pos, level.getBlockState(pos).setValue(BlockStateProperties.OPEN, !open(level, pos)), 10);
    }

    private static String state(Level level, int x, int y) {
        return level.getBlockState(at(x, y)).getBlock().getClass() == Block.class ? "" : " open=" + open(level, at(x, y));
    }

    public static boolean open(Level level, BlockPos pos) { return level.getBlockState(pos).getValue(BlockStateProperties.OPEN); }

    public static BlockPos at(int x, int y) { return new BlockPos(x, y, 0); }
}
