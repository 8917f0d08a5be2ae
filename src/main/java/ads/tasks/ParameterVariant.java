/*
 * Variant choice for VariantParameters: PREFIXED or RAW.
 */
package ads.tasks;

public enum ParameterVariant {
    PREFIXED, RAW
}
