package ads.tasks;

/**
 * Startup task with logging off: releases the holder with no value.
 */
public final class ResultTask implements Runnable {
    public final ResultSource holder;
    public final int taskType;

    public ResultTask(ResultSource holder, int taskType) {
        this.holder = holder;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        // Completes with null, the same value that getResult returns before completion.
        holder.release(null);
    }
}
