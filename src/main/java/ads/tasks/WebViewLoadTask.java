/*
 * Receives an AdLoadError when a web view load fails.
 */
package ads.tasks;

public interface WebViewLoadTask {
    void onFailure(AdLoadError error);
}
