/*
 * Single-value variant choice for SaltedRsaParameters: only PREFIXED.
 */
package ads.tasks;

public enum SaltedVariant {
    PREFIXED
}
