package ads.tasks;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener that receives a SecondaryPayload.
 */
public interface SecondaryResultListener extends IInterface {
    /**
     * A binder call: a failing or dead remote side surfaces as RemoteException.
     */
    void deliverResult(SecondaryPayload result) throws RemoteException;
}
