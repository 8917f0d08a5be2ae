package ads.tasks;

import android.content.Context;

/**
 * Startup task: releases the holder with the package name, which is the log tag.
 */
public final class ContextTask implements Runnable {
    public final int taskType;
    public final Context context;
    public final ResultSource holder;

    public ContextTask(int taskType, Context context, ResultSource holder) {
        this.taskType = taskType;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Completes the holder's result with the package name. A later release is ignored, because
        // only the first value counts.
        holder.release(context.getPackageName());
    }
}
