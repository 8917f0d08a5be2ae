/*
 * Holds the name, class name and parameter types for a method, and at construction hands itself to
 * the host's executor as an indexed task with index 3.
 */
package ads.tasks;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class LazyMethod {
    public final ExecutorHost host;
    public final String methodName;
    public final String className;
    public final Class[] parameterTypes;
    /**
     * Volatile, so a value written on an executor thread is visible to other threads.
     */
    public volatile Method method = null;
    /**
     * A count of one means a single countDown releases every waiting thread.
     */
    public final CountDownLatch ready = new CountDownLatch(1);

    public LazyMethod(ExecutorHost host, String methodName, String className, Class... parameterTypes) {
        this.host = host;
        this.methodName = methodName;
        this.className = className;
        this.parameterTypes = parameterTypes;

        host.executor.submit(new IndexedTask(this, 3));
    }
}
