/*
 * Builds twelve fixed parameter sets once, during class initialization, and exposes them as public
 * static finals. Each set gets a fresh builder inside its own try. It is assembled through plain
 * field writes plus setter calls for modulus size and salt length, then produced by build(). Any
 * exception is wrapped in ParameterInitException and rethrown, which aborts initialization of
 * KeyTemplates instead of leaving a field partly set. The static blocks run in textual order:
 * composite templates, then RSA, then salted RSA, then a PlainParameters construction whose result
 * is discarded.
 */
package ads.tasks;

import java.math.BigInteger;

public final class KeyTemplates {
    /**
     * All three templates in the first block use CompositeMode.DEFAULT and PREFIXED output and
     * differ only in key variant and strength: SHORT_KEY/STANDARD, LONG_KEY/HIGH and
     * LONG_KEY/HIGHEST, in declaration order.
     */
    public static final CompositeParameters symmetricTemplate;
    public static final CompositeParameters symmetricRawTemplate;
    public static final CompositeParameters symmetricTinkTemplate;

    static {
        try {
            // The builder fields are plain assignments, so the order in which they are set has no
            // effect; later blocks set the same fields in other orders.
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            KeyVariant keyVariant = KeyVariant.SHORT_KEY;
            builder.keyVariant = keyVariant;

            StrengthLevel templateOutput = StrengthLevel.STANDARD;
            builder.strength = templateOutput;

            CompositeMode mode = CompositeMode.DEFAULT;
            builder.mode = mode;

            OutputPrefix finalOutputPrefix = OutputPrefix.PREFIXED;
            builder.prefix = finalOutputPrefix;

            symmetricTemplate = builder.build();
        } catch (Exception stepException) {
            // The catch always rethrows, which lets the compiler treat symmetricTemplate as
            // definitely assigned once this block ends.
            throw new ParameterInitException(stepException);
        }

        try {
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            // Same as symmetricTemplate except for LONG_KEY and HIGH strength; the output prefix
            // stays PREFIXED.
            KeyVariant keyVariant = KeyVariant.LONG_KEY;
            builder.keyVariant = keyVariant;

            StrengthLevel templateOutput = StrengthLevel.HIGH;
            builder.strength = templateOutput;

            CompositeMode mode = CompositeMode.DEFAULT;
            builder.mode = mode;

            OutputPrefix finalOutputPrefix = OutputPrefix.PREFIXED;
            builder.prefix = finalOutputPrefix;

            symmetricRawTemplate = builder.build();
        } catch (Exception stepException) {
            throw new ParameterInitException(stepException);
        }

        try {
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            KeyVariant keyVariant = KeyVariant.LONG_KEY;
            builder.keyVariant = keyVariant;

            // Differs from symmetricRawTemplate only in its HIGHEST strength.
            StrengthLevel templateOutput = StrengthLevel.HIGHEST;
            builder.strength = templateOutput;

            CompositeMode mode = CompositeMode.DEFAULT;
            builder.mode = mode;

            OutputPrefix finalOutputPrefix = OutputPrefix.PREFIXED;
            builder.prefix = finalOutputPrefix;

            symmetricTinkTemplate = builder.build();
        } catch (Exception stepException) {
            throw new ParameterInitException(stepException);
        }
    }

    /**
     * These four templates all use CompositeMode.ALTERNATE; only hmacTemplate has RAW output, and
     * the other three keep PREFIXED.
     */
    public static final CompositeParameters aesEaxTemplate;
    public static final CompositeParameters aesCtrTemplate;
    public static final CompositeParameters hmacTemplate;
    public static final CompositeParameters macTemplate;

    static {
        try {
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            // aesEaxTemplate matches symmetricTemplate apart from the ALTERNATE mode.
            CompositeMode mode = CompositeMode.ALTERNATE;
            builder.mode = mode;

            StrengthLevel templateOutput = StrengthLevel.STANDARD;
            builder.strength = templateOutput;

            KeyVariant keyVariant = KeyVariant.SHORT_KEY;
            builder.keyVariant = keyVariant;

            OutputPrefix finalOutputPrefix = OutputPrefix.PREFIXED;
            builder.prefix = finalOutputPrefix;

            aesEaxTemplate = builder.build();
        } catch (Exception stepException) {
            throw new ParameterInitException(stepException);
        }

        try {
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            // aesCtrTemplate matches symmetricRawTemplate apart from the ALTERNATE mode.
            CompositeMode mode = CompositeMode.ALTERNATE;
            builder.mode = mode;

            StrengthLevel templateOutput = StrengthLevel.HIGH;
            builder.strength = templateOutput;

            KeyVariant keyVariant = KeyVariant.LONG_KEY;
            builder.keyVariant = keyVariant;

            OutputPrefix finalOutputPrefix = OutputPrefix.PREFIXED;
            builder.prefix = finalOutputPrefix;

            aesCtrTemplate = builder.build();
        } catch (Exception stepException) {
            throw new ParameterInitException(stepException);
        }

        try {
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            CompositeMode mode = CompositeMode.ALTERNATE;
            builder.mode = mode;

            StrengthLevel templateOutput = StrengthLevel.STANDARD;
            builder.strength = templateOutput;

            KeyVariant keyVariant = KeyVariant.SHORT_KEY;
            builder.keyVariant = keyVariant;

            // hmacTemplate is aesEaxTemplate with RAW output in place of PREFIXED.
            OutputPrefix outputPrefix = OutputPrefix.RAW;

            builder.prefix = outputPrefix;

            hmacTemplate = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }

        try {
            CompositeParametersBuilder builder = new CompositeParametersBuilder();

            // macTemplate matches symmetricTinkTemplate apart from the ALTERNATE mode.
            KeyVariant keyVariant = KeyVariant.LONG_KEY;
            builder.keyVariant = keyVariant;

            StrengthLevel templateOutput = StrengthLevel.HIGHEST;
            builder.strength = templateOutput;

            CompositeMode mode = CompositeMode.ALTERNATE;
            builder.mode = mode;

            OutputPrefix finalOutputPrefix = OutputPrefix.PREFIXED;
            builder.prefix = finalOutputPrefix;

            macTemplate = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }

        // Constructed for validation only; the results are not kept
        try {
            // Both variants are constructed, so a failure for either one aborts class
            // initialization through the same wrapping that the templates use.
            ParameterVariant variant = ParameterVariant.PREFIXED;
            new VariantParameters(variant);
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }

        try {
            ParameterVariant variant = ParameterVariant.RAW;
            new VariantParameters(variant);
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }
    }

    /**
     * Each RSA template sets a hash type, a modulus size through setModulusSize, the shared
     * DEFAULT_EXPONENT public exponent and an output variant.
     */
    public static final RsaKeyParameters rsaPssTemplate;
    public static final RsaKeyParameters rsaPkcs1Template;
    public static final RsaKeyParameters rsaOaepTemplate;


    static {
        try {
            RsaKeyParametersBuilder builder = new RsaKeyParametersBuilder();
            HashType hash = HashType.STANDARD;
            builder.hash = hash;

            // rsaPssTemplate uses the STANDARD hash, modulus size 3072 and the PREFIXED variant.
            builder.setModulusSize(3072);

            BigInteger exponent = RsaKeyParameters.DEFAULT_EXPONENT;
            builder.publicExponent = exponent;

            RsaVariant variant = RsaVariant.PREFIXED;
            builder.variant = variant;

            rsaPssTemplate = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }

        try {
            RsaKeyParametersBuilder builder = new RsaKeyParametersBuilder();

            HashType hash = HashType.STANDARD;
            builder.hash = hash;

            builder.setModulusSize(3072);

            BigInteger exponent = RsaKeyParameters.DEFAULT_EXPONENT;
            builder.publicExponent = exponent;

            // rsaPkcs1Template differs from rsaPssTemplate only in its RAW variant.
            RsaVariant variant = RsaVariant.RAW;
            builder.variant = variant;

            rsaPkcs1Template = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }

        try {
            RsaKeyParametersBuilder builder = new RsaKeyParametersBuilder();

            // rsaOaepTemplate moves up to the STRONG hash and modulus size 4096 and keeps the
            // PREFIXED variant.
            HashType hash = HashType.STRONG;
            builder.hash = hash;

            builder.setModulusSize(4096);

            BigInteger exponent = RsaKeyParameters.DEFAULT_EXPONENT;
            builder.publicExponent = exponent;

            RsaVariant variant = RsaVariant.PREFIXED;
            builder.variant = variant;

            rsaOaepTemplate = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }
    }

    /**
     * Salted RSA templates add a mask hash and a salt length to the RSA settings; both of them
     * keep the PREFIXED variant.
     */
    public static final SaltedRsaParameters eciesTemplate;
    public static final SaltedRsaParameters eciesRawTemplate;

    static {
        try {
            SaltedRsaParametersBuilder builder = new SaltedRsaParametersBuilder();

            SaltedHashType hash = SaltedHashType.STANDARD;
            builder.maskHash = hash;

            // One SaltedHashType value serves as both the mask hash and the main hash; here it is
            // STANDARD, with salt length 32 and modulus size 3072.
            builder.hash = hash;
            builder.setSaltLength(32);

            builder.setModulusSize(3072);

            BigInteger exponent = SaltedRsaParameters.DEFAULT_EXPONENT;
            builder.publicExponent = exponent;

            SaltedVariant outputVar = SaltedVariant.PREFIXED;
            builder.variant = outputVar;

            eciesTemplate = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }

        try {
            SaltedRsaParametersBuilder builder = new SaltedRsaParametersBuilder();

            // eciesRawTemplate doubles the salt length to 64 and uses STRONG for both hashes with
            // modulus size 4096; its variant is still PREFIXED.
            SaltedHashType hash = SaltedHashType.STRONG;
            builder.maskHash = hash;
            builder.hash = hash;

            builder.setSaltLength(64);

            builder.setModulusSize(4096);

            BigInteger exponent = SaltedRsaParameters.DEFAULT_EXPONENT;
            builder.publicExponent = exponent;

            SaltedVariant outputVar = SaltedVariant.PREFIXED;
            builder.variant = outputVar;

            eciesRawTemplate = builder.build();
        } catch (Exception stepErr) {
            throw new ParameterInitException(stepErr);
        }
    }

    static {
        try {
            // The instance is discarded; the construction only has to finish without throwing for
            // the class to initialize.
            new PlainParameters();
        } catch (Exception initCodeException) {
            throw new ParameterInitException(initCodeException);
        }
    }
}
