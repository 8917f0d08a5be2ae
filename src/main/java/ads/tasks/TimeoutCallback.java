/*
 * One no-argument hook, onTimeout, with no result.
 */
package ads.tasks;

public interface TimeoutCallback {
    void onTimeout();
}
