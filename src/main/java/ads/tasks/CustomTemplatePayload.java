/*
 * Marker interface with no methods for payloads given to custom-template listeners.
 */
package ads.tasks;

public interface CustomTemplatePayload {
}
