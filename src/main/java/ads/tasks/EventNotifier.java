/*
 * Wraps one AdListener, fixed at construction.
 */
package ads.tasks;

public final class EventNotifier {
    public final AdListener listener;

    public EventNotifier(AdListener listener) {
        this.listener = listener;
    }
}
