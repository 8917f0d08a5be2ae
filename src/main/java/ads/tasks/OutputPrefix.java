/*
 * Output prefix choice for CompositeParameters: PREFIXED or RAW.
 */
package ads.tasks;

public enum OutputPrefix {
    PREFIXED, RAW
}
