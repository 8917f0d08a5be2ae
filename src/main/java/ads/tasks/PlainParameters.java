/*
 * Parameters type with no fields or settings at all.
 */
package ads.tasks;

public final class PlainParameters {
}
