package ads.tasks;

/**
 * Task 3 looks up the LazyMethod's method; a missing class or method leaves it null.
 */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int taskType;

    public IndexedTask(Object target, int taskType) {
        this.target = target;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        // The cast is outside the try, so a non-LazyMethod target throws before the latch is
        // counted down.
        LazyMethod lazy = (LazyMethod) target;
        try {
            // getMethod finds only public methods, including inherited ones.
            lazy.method = Class.forName(lazy.className).getMethod(lazy.methodName, lazy.parameterTypes);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // The method stays null.
        } finally {
            // Waiters are released whether or not the method was found.
            lazy.ready.countDown();
        }
    }
}
