package ads.tasks;

/**
 * A message that its builder marks as built; a built message is never changed again.
 */
public abstract class MessageBase implements Cloneable {
    boolean built;

    /**
     * Returns a copy that is not built.
     */
    public MessageBase copy() {
        try {
            MessageBase copy = (MessageBase) clone();
            // clone also copies built, so it is reset here to make the copy writable.
            copy.built = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * Method 5 returns a new builder for this message's type.
     */
    public Object dynamicMethod(int method, Object argument) {
        if (method == 5) {
            return new MessageBuilder(this);
        }
        throw new UnsupportedOperationException();
    }
}
