/*
 * Unchecked exception that carries another throwable as its cause.
 */
package ads.tasks;

public final class ParameterInitException extends RuntimeException {
    public ParameterInitException(Throwable cause) {
        super(cause);
    }
}
