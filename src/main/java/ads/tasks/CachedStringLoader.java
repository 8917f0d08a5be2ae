package ads.tasks;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a loaded string; an empty cache means it is not loaded yet.
 */
public abstract class CachedStringLoader {
    /**
     * Starts as the empty string rather than null, so reads before any load see "".
     */
    public final AtomicReference<String> cache = new AtomicReference<>("");

    public abstract String load();
}
