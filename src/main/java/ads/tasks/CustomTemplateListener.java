package ads.tasks;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener that receives a CustomTemplatePayload.
 */
public interface CustomTemplateListener extends IInterface {
    /**
     * A binder call: a failing or dead remote side surfaces as RemoteException.
     */
    void deliverResult(CustomTemplatePayload result) throws RemoteException;
}
