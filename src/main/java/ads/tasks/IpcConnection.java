/*
 * Tracks requests in a queue of pending ones and a SparseArray of active ones keyed by request id,
 * with a state number; the two methods and TimeoutRunnable all change these under this object's
 * monitor.
 */
package ads.tasks;

import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A messenger connection: state 2 sends, 3 is idle and 4 has failed.
 */
public final class IpcConnection {
    public final Queue<IpcRequest> pendingRequests = new ArrayDeque<>();
    public final SparseArray<IpcRequest> activeRequests = new SparseArray<>();
    public int state;
    public IpcClient client;
    public Messenger replyMessenger;
    public MessengerSender sender;

    public synchronized void onIdle() {
        // Goes idle only when nothing is queued and nothing awaits a reply; otherwise the state is
        // left as it was.
        if (pendingRequests.isEmpty() && activeRequests.size() == 0) {
            state = 3;
        }
    }

    public synchronized void fail(String reason) {
        Log.w("MessengerIpcClient", "Connection failed: " + reason);
        // The failed state is set whatever requests are queued or active, and those requests stay
        // where they are.
        state = 4;
    }
}
