package ads.tasks;

/**
 * Base of a function object that knows how many arguments it takes.
 */
public abstract class LambdaBase {
    /**
     * Fixed at construction; this base never checks it against the actual arguments.
     */
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
