package ads.tasks;

import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * Test fake for a caller's interface: each call is added to the log as its name and arguments; a
 * call of the method named failOn throws RemoteException after it is logged.
 */
final class Recorder {
    static <T> T of(Class<T> type, List<String> log, String failOn) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // args is null for calls without arguments, so those log only the name; deepToString
            // writes a byte[] argument as setPayload[[1, 2]].
            log.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
            if (method.getName().equals(failOn)) {
                throw new RemoteException(failOn + " failed");
            }
            // Returning null suits void methods; for a primitive return type the proxy would throw
            // NullPointerException.
            return null;
        }));
    }

    static <T> T of(Class<T> type, List<String> log) {
        return of(type, log, null);
    }
}
