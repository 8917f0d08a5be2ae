/*
 * Holds one AdComponent reference, assigned once at construction.
 */
package ads.tasks;

public final class ComponentHolder {
    public final AdComponent component;

    public ComponentHolder(AdComponent component) {
        this.component = component;
    }
}
