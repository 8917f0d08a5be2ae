/*
 * Collects RSA settings, rejecting small moduli as each is set, and builds RsaKeyParameters only
 * when all four are present.
 */
package ads.tasks;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

public final class RsaKeyParametersBuilder {
    public HashType hash;
    public BigInteger publicExponent;
    public RsaVariant variant;
    /**
     * It is a boxed Integer, so null means not yet set; an int would default to 0 and pass the
     * build check.
     */
    Integer modulusSize;

    public void setModulusSize(int modulusSize) throws GeneralSecurityException {
        // For example 2048 is accepted, while 2047 throws and leaves any earlier value in place.
        if (modulusSize < 2048) {
            throw new GeneralSecurityException("Modulus size " + modulusSize + " is under 2048 bits");
        }
        this.modulusSize = modulusSize;
    }

    public RsaKeyParameters build() throws GeneralSecurityException {
        if (hash == null || modulusSize == null || publicExponent == null || variant == null) {
            throw new GeneralSecurityException("RSA parameters are not all set");
        }
        return new RsaKeyParameters(hash, modulusSize, publicExponent, variant);
    }
}
