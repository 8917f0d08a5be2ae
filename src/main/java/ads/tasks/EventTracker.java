package ads.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each event's name and value, in the order they were added.
 */
public final class EventTracker {
    public final List<String[]> events = new ArrayList<>();

    /**
     * Stored as a two-element array: index 0 holds the name and index 1 the value.
     */
    public void addEvent(String name, String value) {
        events.add(new String[] {name, value});
    }
}
