/*
 * Builds messages by working on a copy of a default instance and marking that copy built when it
 * is handed out.
 */
package ads.tasks;

public class MessageBuilder {
    public final MessageBase defaultInstance;
    public MessageBase instance;

    public MessageBuilder(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Working on a copy leaves the default instance itself unbuilt and unchanged.
        this.instance = defaultInstance.copy();
    }

    /**
     * Called before each write, so that a built message is never changed.
     */
    public void copyOnWrite() {
        if (instance.built) {
            instance = instance.copy();
        }
    }

    public MessageBase buildPartial() {
        // Returns the same object with no copy, so a later write stays safe only if copyOnWrite
        // runs first.
        instance.built = true;
        return instance;
    }

    public MessageBase build() {
        return buildPartial();
    }
}
