/*
 * Listener contract of three no-argument callbacks, including notifyEvent.
 */
package ads.tasks;

public interface AdListener {
    void zzg();

    void zzh();

    void notifyEvent();
}
