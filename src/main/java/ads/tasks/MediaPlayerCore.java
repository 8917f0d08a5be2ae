/*
 * Player core built from a ThreadChecker, an AudioOutput and an AnalyticsDispatcher; the checker
 * throws when the player is used off its own thread.
 */
package ads.tasks;

public final class MediaPlayerCore {
    public final ThreadChecker threadChecker;
    public final AudioOutput audioOutput;
    public final AnalyticsDispatcher dispatcher;

    public MediaPlayerCore(ThreadChecker threadChecker, AudioOutput audioOutput, AnalyticsDispatcher dispatcher) {
        this.threadChecker = threadChecker;
        this.audioOutput = audioOutput;
        this.dispatcher = dispatcher;
    }
}
