/*
 * Keeps the EventNotifier it was built with, fixed once assigned.
 */
package ads.tasks;

public final class AdEventForwarder {
    public final EventNotifier host;

    public AdEventForwarder(EventNotifier host) {
        this.host = host;
    }
}
