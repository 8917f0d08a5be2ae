/*
 * Remote logging calls for payload, event type, event code, send and zzf; each may throw
 * RemoteException.
 */
package ads.tasks;

import android.os.RemoteException;

public interface RemoteLogger {
    void setPayload(byte[] payload) throws RemoteException;

    void setEventType(int eventType) throws RemoteException;

    void setEventCode(int eventCode) throws RemoteException;

    void send() throws RemoteException;

    void zzf() throws RemoteException;
}
