/*
 * An ordered list of EventRecord entries as a message; method 5 yields an EventBatchBuilder.
 */
package ads.tasks;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch extends MessageBase {
    public List<EventRecord> events = new ArrayList<>();

    public void addEvent(EventRecord event) {
        events.add(event);
    }

    public void clearEvents() {
        events.clear();
    }

    /**
     * The copy has its own list, so writes to it never reach this batch.
     */
    @Override
    public MessageBase copy() {
        // The clone shares the list reference until the next line replaces it.
        EventBatch copy = (EventBatch) super.copy();
        copy.events = new ArrayList<>(events);
        return copy;
    }

    @Override
    public Object dynamicMethod(int method, Object argument) {
        if (method == 5) {
            return new EventBatchBuilder();
        }
        // Every other method number reaches MessageBase, which throws
        // UnsupportedOperationException for it.
        return super.dynamicMethod(method, argument);
    }
}
