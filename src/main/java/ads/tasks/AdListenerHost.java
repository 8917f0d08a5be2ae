/*
 * Holds a single EventNotifier, assigned once in the constructor.
 */
package ads.tasks;

public final class AdListenerHost {
    public final EventNotifier wrapper;

    public AdListenerHost(EventNotifier wrapper) {
        this.wrapper = wrapper;
    }
}
