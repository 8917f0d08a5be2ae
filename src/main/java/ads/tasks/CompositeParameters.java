/*
 * Immutable set of four choices: key variant, strength, mode and output prefix; this constructor
 * checks none of them, while CompositeParametersBuilder rejects nulls first.
 */
package ads.tasks;

public final class CompositeParameters {
    public final KeyVariant keyVariant;
    public final StrengthLevel strength;
    public final CompositeMode mode;
    public final OutputPrefix prefix;

    public CompositeParameters(KeyVariant keyVariant, StrengthLevel strength, CompositeMode mode, OutputPrefix prefix) {
        this.keyVariant = keyVariant;
        this.strength = strength;
        this.mode = mode;
        this.prefix = prefix;
    }
}
