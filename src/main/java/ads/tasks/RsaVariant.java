/*
 * Variant choice for RsaKeyParameters: PREFIXED or RAW.
 */
package ads.tasks;

public enum RsaVariant {
    PREFIXED, RAW
}
