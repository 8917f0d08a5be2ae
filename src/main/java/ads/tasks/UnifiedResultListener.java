package ads.tasks;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener that receives a UnifiedPayload.
 */
public interface UnifiedResultListener extends IInterface {
    /**
     * A binder call: a failing or dead remote side surfaces as RemoteException.
     */
    void deliverResult(UnifiedPayload result) throws RemoteException;
}
