/*
 * A set of listeners whose only operation here is flush.
 */
package ads.tasks;

public interface ListenerSet {
    void flush();
}
