/*
 * Holds the PlayerHolder given as its owner.
 */
package ads.tasks;

public final class PlayerCallback {
    public final PlayerHolder owner;

    public PlayerCallback(PlayerHolder owner) {
        this.owner = owner;
    }
}
