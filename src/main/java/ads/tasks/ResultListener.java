/*
 * Binder-style callback that receives a ResultPayload through deliverResult.
 */
package ads.tasks;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void deliverResult(ResultPayload result);
}
