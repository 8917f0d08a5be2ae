package ads.tasks;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener that receives a NativePayload.
 */
public interface NativeResultListener extends IInterface {
    /**
     * A binder call: a failing or dead remote side surfaces as RemoteException.
     */
    void deliverResult(NativePayload result) throws RemoteException;
}
