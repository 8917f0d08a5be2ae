/*
 * Single no-argument action with no return value, run through perform.
 */
package ads.tasks;

public interface DeferredAction {
    void perform();
}
