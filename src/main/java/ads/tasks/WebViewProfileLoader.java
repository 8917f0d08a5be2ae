/*
 * Pairs an EventReporter with a WebViewProfileHolder, both fixed at construction.
 */
package ads.tasks;

public final class WebViewProfileLoader {
    public final EventReporter reporter;
    public final WebViewProfileHolder profileHolder;

    public WebViewProfileLoader(EventReporter reporter, WebViewProfileHolder profileHolder) {
        this.reporter = reporter;
        this.profileHolder = profileHolder;
    }
}
