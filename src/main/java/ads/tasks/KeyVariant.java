/*
 * Key choice for CompositeParameters: SHORT_KEY or LONG_KEY.
 */
package ads.tasks;

public enum KeyVariant {
    SHORT_KEY, LONG_KEY
}
