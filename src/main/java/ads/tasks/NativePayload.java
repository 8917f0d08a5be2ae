/*
 * Marker interface with no methods for payloads given to NativeResultListener.
 */
package ads.tasks;

public interface NativePayload {
}
