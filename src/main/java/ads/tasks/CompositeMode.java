/*
 * Two-way mode choice for CompositeParameters: DEFAULT or ALTERNATE.
 */
package ads.tasks;

public enum CompositeMode {
    DEFAULT, ALTERNATE
}
