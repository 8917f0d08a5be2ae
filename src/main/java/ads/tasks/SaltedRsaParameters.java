/*
 * Immutable salted RSA settings: the mask hash, the hash, salt length, modulus size, public
 * exponent and variant; SaltedRsaParametersBuilder checks the ranges and that every field is set,
 * and this constructor checks none of them.
 */
package ads.tasks;

import java.math.BigInteger;

public final class SaltedRsaParameters {
    public static final BigInteger DEFAULT_EXPONENT = BigInteger.valueOf(65537);
    public final SaltedHashType maskHash;
    public final SaltedHashType hash;
    public final int saltLength;
    public final int modulusSize;
    public final BigInteger publicExponent;
    public final SaltedVariant variant;

    public SaltedRsaParameters(SaltedHashType maskHash, SaltedHashType hash, int saltLength, int modulusSize,
            BigInteger publicExponent, SaltedVariant variant) {
        this.maskHash = maskHash;
        this.hash = hash;
        this.saltLength = saltLength;
        this.modulusSize = modulusSize;
        this.publicExponent = publicExponent;
        this.variant = variant;
    }
}
