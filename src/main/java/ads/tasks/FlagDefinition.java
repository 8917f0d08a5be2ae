/*
 * A flag known only by its default value, which may be any object.
 */
package ads.tasks;

public final class FlagDefinition {
    public final Object defaultValue;

    public FlagDefinition(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
