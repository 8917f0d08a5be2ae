/*
 * Single-instance value returned where a call has no useful result.
 */
package ads.tasks;

public enum UnitValue {
    INSTANCE
}
