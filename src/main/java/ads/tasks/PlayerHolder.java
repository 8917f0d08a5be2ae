/*
 * Holds the MediaPlayerCore instance, fixed at construction.
 */
package ads.tasks;

public final class PlayerHolder {
    public final MediaPlayerCore player;

    public PlayerHolder(MediaPlayerCore player) {
        this.player = player;
    }
}
