/*
 * Immutable pairing of an arbitrary value with an Executor, both set once in the constructor.
 */
package ads.tasks;

import java.util.concurrent.Executor;

public final class ExecutorPair {
        public final Object value;
        public final Executor executor;

    public ExecutorPair(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
