/*
 * Continuation run with a PendingResult; NO_OP ignores it and returns null.
 */
package ads.tasks;

public interface ResultCallbacks {
    ResultCallbacks NO_OP = task -> null;

    Object then(PendingResult task);
}
