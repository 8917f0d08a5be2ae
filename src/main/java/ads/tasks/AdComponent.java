/*
 * Holds a single delegate object, set once when constructed.
 */
package ads.tasks;

public final class AdComponent {
    public final Object delegate;

    public AdComponent(Object delegate) {
        this.delegate = delegate;
    }
}
