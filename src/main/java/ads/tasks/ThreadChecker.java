package ads.tasks;

/**
 * Checks that the player is used only on the thread that it belongs to.
 */
public final class ThreadChecker {
    public final Thread thread;

    public ThreadChecker(Thread thread) {
        this.thread = thread;
    }

    public void check() {
        // Compares by identity, so only the exact Thread passed in passes, even if another has the
        // same name.
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }
}
