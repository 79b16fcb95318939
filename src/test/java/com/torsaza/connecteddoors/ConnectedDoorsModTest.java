/*
 * Checks config loading and the opening of same-block neighbours through example.Game. newGame
 * rewrites the config file and reinitializes the mod, and each test then lays a row, uses one
 * block and reads the OPEN values. CONFIG and the listener list outlive each game.
 */
package com.torsaza.connecteddoors;

import static example.Game.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import org.junit.Test;

public class ConnectedDoorsModTest {
    static final Path FILE = Path.of("target/config/connected-doors-continued.json");
    static final Config CONFIG = ConnectedDoorsMod.CONFIG;

    // A new game in target/ with this config file, or none.
    static void newGame(String json) throws Exception {
        CONFIG.doors = CONFIG.trapdoors = CONFIG.fenceGates = true;
        System.setProperty("gameDir", "target");
        Files.deleteIfExists(FILE);
        if (json != null) Files.writeString(FILE, json);
        start();
    }

    @Test
    public void config() throws Exception {
        newGame(null);
        assertEquals("{\n  \"doors\": true,\n  \"trapdoors\": true,\n  \"fence_gates\": true\n}", Files.readString(FILE));
        newGame("{\"trapdoors\": false}");
        assertTrue(CONFIG.doors && !CONFIG.trapdoors && CONFIG.fenceGates);
        // Empty and truncated files must load without throwing and leave every flag true.
        newGame("");
        newGame("{\"doors\": false,");
        assertTrue(CONFIG.doors && CONFIG.trapdoors && CONFIG.fenceGates);
    }

    @Test
    public void doors() throws Exception {
        newGame(null);
        var level = lay(false, "iron_door", "oak_door", "oak_door", "oak_door", "oak_trapdoor");
        var lone = new BlockPos(1, 0, 1);
        level.setBlock(lone, level.getBlockState(at(1, 0)), 3);
        use(level, at(1, 0));
        // Using x=1 opens both halves of x=2 and the lone door, but not the iron door at x=0, nor
        // x=3, which is next only to x=2.
        assertTrue(open(level, at(2, 0)) && open(level, at(2, 1)) && open(level, lone));
        assertFalse(open(level, at(0, 0)) || open(level, at(3, 0)));
        use(level, at(1, 1));
        assertFalse(open(level, at(2, 0)) || open(level, at(2, 1)));
        // Only the listeners fire here, and the clicked door and trapdoor become plain blocks
        // before the queued work runs, which must not throw.
        for (int x : new int[] {1, 4}) {
            interact(level, at(x, 0));
            level.setBlock(at(x, 0), level.getBlockState(at(9, 0)), 3);
        }
        level.getServer().runTasks();
        // Flags take effect at use time, without a new game.
        CONFIG.doors = false;
        use(level, at(2, 0));
        assertFalse(open(level, at(3, 0)));
    }

    @Test
    public void trapdoorsAndFenceGates() throws Exception {
        for (String kind : new String[] {"trapdoor", "fence_gate"}) {
            newGame(null);
            var level = lay(false, "spruce_" + kind, "oak_" + kind, "oak_" + kind);
            use(level, at(1, 0));
            assertTrue(open(level, at(2, 0)) && !open(level, at(0, 0)));
            // The row is kept, so x=2, opened above, staying open when x=1 is used again shows
            // that the disabled kind is left alone.
            newGame("{\"" + kind + "s\": false}");
            use(level, at(1, 0));
            assertTrue(open(level, at(2, 0)));
        }
        newGame(null);
        // On a client-side level, which has no server, the neighbour stays closed.
        var level = lay(true, "oak_trapdoor", "oak_trapdoor");
        use(level, at(0, 0));
        assertFalse(open(level, at(1, 0)));
    }
}
