/*
 * Immutable audio snapshot: a muted flag, a volume level and whether audio is enabled at all.
 */
package ads.tasks;

public final class VolumeState {
    public final boolean muted;
    public final float volume;
    public final boolean audioEnabled;

    public VolumeState(boolean muted, float volume, boolean audioEnabled) {
        this.muted = muted;
        this.volume = volume;
        this.audioEnabled = audioEnabled;
    }
}
