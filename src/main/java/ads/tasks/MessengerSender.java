/*
 * Keeps a Messenger alongside a MessengerHolder named fallback; nothing here chooses between them.
 */
package ads.tasks;

import android.os.Messenger;

public final class MessengerSender {
    public final Messenger messenger;
    public final MessengerHolder fallback;

    public MessengerSender(Messenger messenger, MessengerHolder fallback) {
        this.messenger = messenger;
        this.fallback = fallback;
    }
}
