/*
 * Holds one int state; setState overwrites it with any value.
 */
package ads.tasks;

public final class LoadStateTracker {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
