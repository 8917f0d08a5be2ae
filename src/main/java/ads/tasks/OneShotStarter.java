/*
 * Abstract starter holding a lock object and a started flag for subclasses.
 */
package ads.tasks;

public abstract class OneShotStarter {
    public final Object lock = new Object();
    public boolean started;

    public abstract void start();
}
