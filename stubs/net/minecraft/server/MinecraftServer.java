// Stand-in for Minecraft's server: execute queues a task for the game to run.
package net.minecraft.server;

import java.util.ArrayDeque;

public class MinecraftServer {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
