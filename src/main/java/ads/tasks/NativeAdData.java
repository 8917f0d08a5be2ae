/*
 * Read-only view of a native ad's template ids and its media content.
 */
package ads.tasks;

public interface NativeAdData {
    int getTemplateId();

    String getCustomTemplateId();

    Object getMediaContent();
}
