/*
 * Mutable slot for an androidx WebView Profile, null until assigned.
 */
package ads.tasks;

import androidx.webkit.Profile;

public final class WebViewProfileHolder {
    public Profile profile;
}
