/*
 * Accepts a value of type T through release.
 */
package ads.tasks;

public interface Releasable<T> {
    void release(T value);
}
