/*
 * Holds a ParameterVariant; a null variant throws NullPointerException at construction.
 */
package ads.tasks;

import java.util.Objects;

public final class VariantParameters {
    public final ParameterVariant variant;

    public VariantParameters(ParameterVariant variant) {
        this.variant = Objects.requireNonNull(variant);
    }
}
