/*
 * Mutable request record with an id, a message code, bundle data and a one-way flag.
 */
package ads.tasks;

import android.os.Bundle;

public final class IpcRequest {
    public int requestId;
    public int what;
    public Bundle data;
    public boolean oneWay;

    public boolean isOneWay() {
        return oneWay;
    }

    @Override
    public String toString() {
        // The bundle data is left out; only what, id and oneWay appear.
        return "Request { what=" + what + " id=" + requestId + " oneWay=" + oneWay + "}";
    }
}
