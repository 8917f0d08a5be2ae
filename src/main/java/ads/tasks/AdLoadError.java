/*
 * Immutable pair of a numeric error code and its message text.
 */
package ads.tasks;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
