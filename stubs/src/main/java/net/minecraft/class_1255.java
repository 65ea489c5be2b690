// Stand-in for Minecraft's ThreadExecutor: the one host thread is the game's thread, so a task runs at once.
package net.minecraft;

import java.util.concurrent.Executor;

public abstract class class_1255 implements Executor {
    @Override public void execute(Runnable task) { task.run(); }
}
