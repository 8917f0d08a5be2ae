package ads.tasks;

/**
 * Releasing the source completes its result with the value.
 */
public final class ResultSource<T> implements Releasable<T> {
    public final PendingResultImpl result = new PendingResultImpl();

    @Override
    public void release(T value) {
        // A second release is ignored and the first value stays.
        result.setResult(value);
    }
}
