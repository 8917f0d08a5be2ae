/*
 * put adds a string key and value to the event; send dispatches it.
 */
package ads.tasks;

public interface ReportEvent {
    void put(String key, String value);

    void send();
}
