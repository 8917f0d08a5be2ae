/*
 * Passes a feature name to the androidx WebViewFeature support check.
 */
package ads.tasks;

import androidx.webkit.WebViewFeature;

public final class WebViewFeatures {
    public static boolean isSupported(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
