/*
 * Collects four settings in public fields and turns them into CompositeParameters once all are
 * present.
 */
package ads.tasks;

import java.security.GeneralSecurityException;

public final class CompositeParametersBuilder {
    public KeyVariant keyVariant;
    public StrengthLevel strength;
    public CompositeMode mode;
    public OutputPrefix prefix;

    public CompositeParameters build() throws GeneralSecurityException {
        // Any unset field fails the whole build with a checked GeneralSecurityException, so a
        // half-filled builder never yields parameters.
        if (keyVariant == null || strength == null || mode == null || prefix == null) {
            throw new GeneralSecurityException("Composite parameters are not all set");
        }
        return new CompositeParameters(keyVariant, strength, mode, prefix);
    }
}
