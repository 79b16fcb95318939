// Stand-in for Minecraft's Direction, horizontal ones only.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

    final int x, z;

    Direction(int x, int z) { this.x = x; this.z = z; }

    public static class Plane {
        /**
         * Minecraft's HORIZONTAL is an Iterable enum constant, not a List.
         */
        public static final List<Direction> HORIZONTAL = List.of(values());
    }
}
