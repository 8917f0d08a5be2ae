package ads.tasks;

/**
 * Invoking this releases the held continuation with the fixed result, whatever argument it is
 * given.
 */
public final class CompletionCallback extends LambdaBase implements OneArgFunction {
    public final Releasable continuation;
    public final Object result;

    public CompletionCallback(Releasable releasable, Object obj) {
        super(1);
        this.continuation = releasable;
        this.result = obj;
    }

    // The argument is the cause, which is ignored: the held result is always released.
    @Override
    public final Object invoke(Object obj) {
        this.continuation.release(this.result);
        // Returns the unit value because the caller expects a result.
        return UnitValue.INSTANCE;
    }
}
