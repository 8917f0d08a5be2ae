/*
 * Holds one ExecutorService; nothing here submits work to it or shuts it down.
 */
package ads.tasks;

import java.util.concurrent.ExecutorService;

public final class ExecutorHost {
    public final ExecutorService executor;

    public ExecutorHost(ExecutorService executor) {
        this.executor = executor;
    }
}
