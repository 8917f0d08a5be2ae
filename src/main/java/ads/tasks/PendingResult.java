package ads.tasks;

import java.util.concurrent.Executor;

public interface PendingResult {
    /**
     * Returns a new PendingResult holding the continuation's value, not this one.
     */
    PendingResult continueWith(Executor executor, ResultCallbacks continuation);

    /**
     * Null until the result is complete.
     */
    Object getResult();
}
