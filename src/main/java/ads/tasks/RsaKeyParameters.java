/*
 * Immutable RSA key settings: the hash choice, the modulus size in bits, the public exponent and
 * the variant; RsaKeyParametersBuilder enforces the 2048-bit minimum, and this constructor checks
 * nothing.
 */
package ads.tasks;

import java.math.BigInteger;

public final class RsaKeyParameters {
    public static final BigInteger DEFAULT_EXPONENT = BigInteger.valueOf(65537);
    public final HashType hash;
    public final int modulusSize;
    public final BigInteger publicExponent;
    public final RsaVariant variant;

    public RsaKeyParameters(HashType hash, int modulusSize, BigInteger publicExponent, RsaVariant variant) {
        this.hash = hash;
        this.modulusSize = modulusSize;
        this.publicExponent = publicExponent;
        this.variant = variant;
    }
}
