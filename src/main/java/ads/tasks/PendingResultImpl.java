/*
 * Holds the result and a list of waiting steps under one lock; setResult stores the result once
 * and drains the list, while continueWith either adds a step or runs it at once.
 */
package ads.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that completes once; continuations wait for it and then run on their own executor.
 */
public final class PendingResultImpl implements PendingResult {
    public final Object lock = new Object();
    public final List<Runnable> waiting = new ArrayList<>();
    public boolean complete;
    public Object result;

    public void setResult(Object value) {
        List<Runnable> ready;
        // The list is copied and cleared inside the lock and run outside it, so steps never
        // execute while the lock is held.
        synchronized (lock) {
            // Any later call is ignored and the first value wins, as the test's "ignored" call
            // shows.
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable step : ready) {
            step.run();
        }
    }

    @Override
    public PendingResult continueWith(Executor executor, ResultCallbacks continuation) {
        PendingResultImpl next = new PendingResultImpl();
        // Each step hands work to the caller's executor, and that work completes next with the
        // continuation's return value; for result "r" and a continuation adding " after", next
        // holds "r after".
        Runnable step = () -> executor.execute(() -> next.setResult(continuation.then(this)));
        synchronized (lock) {
            // Checking and adding under one lock means no step can miss a setResult that races
            // with it; once the result is complete, the step runs here at once and only passes
            // work to the executor.
            if (complete == false) {
                waiting.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    @Override
    public Object getResult() {
        // Null both before completion and after completing with null, so only the complete flag
        // tells them apart.
        synchronized (lock) {
            return result;
        }
    }
}
