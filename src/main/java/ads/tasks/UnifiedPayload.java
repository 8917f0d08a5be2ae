/*
 * Marker interface with no methods for UnifiedResultListener payloads.
 */
package ads.tasks;

public interface UnifiedPayload {
}
