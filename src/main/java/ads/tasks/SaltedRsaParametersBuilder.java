/*
 * Collects salted RSA settings, checking salt length and modulus size as each is set, and builds
 * SaltedRsaParameters only when all six are present.
 */
package ads.tasks;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

public final class SaltedRsaParametersBuilder {
    public SaltedHashType maskHash;
    public SaltedHashType hash;
    public BigInteger publicExponent;
    public SaltedVariant variant;
    /**
     * Both are boxed, so an unset value stays null and fails build rather than defaulting to 0.
     */
    Integer saltLength;
    Integer modulusSize;

    public void setSaltLength(int saltLength) throws GeneralSecurityException {
        // Zero is allowed, so an empty salt is valid; -1 throws and keeps the previous value.
        if (saltLength < 0) {
            throw new GeneralSecurityException("Salt length " + saltLength + " is negative");
        }
        this.saltLength = saltLength;
    }

    public void setModulusSize(int modulusSize) throws GeneralSecurityException {
        // 2048 passes and anything smaller throws, leaving the field unchanged.
        if (modulusSize < 2048) {
            throw new GeneralSecurityException("Modulus size " + modulusSize + " is under 2048 bits");
        }
        this.modulusSize = modulusSize;
    }

    public SaltedRsaParameters build() throws GeneralSecurityException {
        // Presence is checked only here, so the setters may be called in any order.
        if (maskHash == null || hash == null || saltLength == null || modulusSize == null
                || publicExponent == null || variant == null) {
            throw new GeneralSecurityException("Salted RSA parameters are not all set");
        }
        return new SaltedRsaParameters(maskHash, hash, saltLength, modulusSize, publicExponent, variant);
    }
}
