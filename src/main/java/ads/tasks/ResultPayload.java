/*
 * Marker interface with no methods, used as a result payload type.
 */
package ads.tasks;

public interface ResultPayload {
}
