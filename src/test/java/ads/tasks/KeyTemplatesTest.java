/*
 * Checks the prebuilt parameter templates exposed as static fields of KeyTemplates, and how three
 * parameter builders reject bad input. The first test compares each template's fields with fixed
 * values. The second test gives each builder an incomplete or out-of-range input and expects a
 * GeneralSecurityException.
 */
package ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

public class KeyTemplatesTest {
    @Test
    public void loadingBuildsEveryTemplate() {
        // The first read of a static field of KeyTemplates initializes that class. A failure in
        // its static initialization therefore surfaces here as an ExceptionInInitializerError, not
        // as a failed assertion.
        CompositeParameters hmac = KeyTemplates.hmacTemplate;
        assertEquals(CompositeMode.ALTERNATE, hmac.mode);
        assertEquals(StrengthLevel.STANDARD, hmac.strength);
        assertEquals(KeyVariant.SHORT_KEY, hmac.keyVariant);
        assertEquals(OutputPrefix.RAW, hmac.prefix);

        RsaKeyParameters oaep = KeyTemplates.rsaOaepTemplate;
        assertEquals(4096, oaep.modulusSize);
        assertEquals(HashType.STRONG, oaep.hash);
        // assertEquals uses BigInteger.equals, so the expected exponent is wrapped as a BigInteger
        // too.
        assertEquals(BigInteger.valueOf(65537), oaep.publicExponent);

        SaltedRsaParameters ecies = KeyTemplates.eciesRawTemplate;
        assertEquals(64, ecies.saltLength);
        assertEquals(SaltedHashType.STRONG, ecies.hash);
        assertEquals(SaltedHashType.STRONG, ecies.maskHash);
    }

    @Test
    public void buildersRefuseUnsetFieldsSmallModuliAndNegativeSalts() {
        // Three of the four fields read from hmacTemplate are set here, but prefix is not, so
        // build is expected to throw.
        CompositeParametersBuilder composite = new CompositeParametersBuilder();
        composite.keyVariant = KeyVariant.SHORT_KEY;
        composite.strength = StrengthLevel.STANDARD;
        composite.mode = CompositeMode.DEFAULT;
        assertThrows(GeneralSecurityException.class, composite::build);

        RsaKeyParametersBuilder rsa = new RsaKeyParametersBuilder();
        // The setter itself rejects 2047, and no other modulus is set, so build below is expected
        // to throw even with the other three fields filled.
        assertThrows(GeneralSecurityException.class, () -> rsa.setModulusSize(2047));
        rsa.hash = HashType.STANDARD;
        rsa.publicExponent = RsaKeyParameters.DEFAULT_EXPONENT;
        rsa.variant = RsaVariant.RAW;
        assertThrows(GeneralSecurityException.class, rsa::build);

        SaltedRsaParametersBuilder salted = new SaltedRsaParametersBuilder();
        // Both bad values are rejected at the setter, before any build call.
        assertThrows(GeneralSecurityException.class, () -> salted.setSaltLength(-1));
        assertThrows(GeneralSecurityException.class, () -> salted.setModulusSize(1024));
    }
}
