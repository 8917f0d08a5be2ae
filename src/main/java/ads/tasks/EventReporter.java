/*
 * Supplies a ReportEvent to fill with key and value strings and send.
 */
package ads.tasks;

public interface EventReporter {
    ReportEvent newEvent();
}
