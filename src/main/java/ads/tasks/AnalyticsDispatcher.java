/*
 * Abstract base holding a ListenerSet; subclasses supply the current and reading event times and
 * how an event with an id and action goes out.
 */
package ads.tasks;

/**
 * Sends player analytics events to its listeners.
 */
public abstract class AnalyticsDispatcher {
    public final ListenerSet listeners;

    public AnalyticsDispatcher(ListenerSet listeners) {
        this.listeners = listeners;
    }

    public abstract Object currentEventTime();

    public abstract Object readingEventTime();

    public abstract void sendEvent(Object eventTime, int eventId, EventAction action);
}
