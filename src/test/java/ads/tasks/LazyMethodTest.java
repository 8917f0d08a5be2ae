/*
 * Checks that LazyMethod looks up a class and a method by name on the executor reached through
 * ExecutorHost. It then opens its ready latch whether the lookup succeeded or not. A missing class
 * or method leaves method null instead of throwing.
 */
package ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LazyMethodTest {
    @Test
    public void lazyMethodIsLookedUpOnTheHostsExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            ExecutorHost host = new ExecutorHost(executor);
            LazyMethod found = new LazyMethod(host, "valueOf", "java.lang.String", int.class);
            LazyMethod noClass = new LazyMethod(host, "valueOf", "no.such.Type", int.class);
            LazyMethod noMethod = new LazyMethod(host, "noSuchMethod", "java.lang.String");

            // Awaiting ready before reading method ensures the lookup on the executor thread has
            // finished. The five-second bound stops a stuck lookup from hanging the test.
            assertTrue(found.ready.await(5, TimeUnit.SECONDS));
            assertEquals(String.class.getMethod("valueOf", int.class), found.method);
            assertTrue(noClass.ready.await(5, TimeUnit.SECONDS));
            assertNull(noClass.method);
            assertTrue(noMethod.ready.await(5, TimeUnit.SECONDS));
            assertNull(noMethod.method);
        } finally {
            // shutdownNow in finally stops the executor thread even when an assertion fails.
            executor.shutdownNow();
        }
    }
}
