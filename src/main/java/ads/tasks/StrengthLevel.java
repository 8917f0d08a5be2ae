/*
 * Three strength choices for CompositeParameters, declared from STANDARD to HIGHEST.
 */
package ads.tasks;

public enum StrengthLevel {
    STANDARD, HIGH, HIGHEST
}
