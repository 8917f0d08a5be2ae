/*
 * Pairs the video's VolumeState with the PlayerHolder that holds its player core.
 */
package ads.tasks;

public final class AdVideoView {
    public final VolumeState volumeState;
    public final PlayerHolder playerHolder;

    public AdVideoView(VolumeState volumeState, PlayerHolder playerHolder) {
        this.volumeState = volumeState;
        this.playerHolder = playerHolder;
    }
}
