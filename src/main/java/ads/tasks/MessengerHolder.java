/*
 * Wraps one Messenger, fixed at construction.
 */
package ads.tasks;

import android.os.Messenger;

public final class MessengerHolder {
    public final Messenger messenger;

    public MessengerHolder(Messenger messenger) {
        this.messenger = messenger;
    }
}
