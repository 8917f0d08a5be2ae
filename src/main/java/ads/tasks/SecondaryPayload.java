/*
 * Marker interface with no methods for SecondaryResultListener payloads.
 */
package ads.tasks;

public interface SecondaryPayload {
}
