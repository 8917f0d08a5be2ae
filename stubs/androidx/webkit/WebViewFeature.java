// Stand-in for androidx.webkit's WebViewFeature: MULTI_PROFILE is served by the ProfileStore stand-in.
package androidx.webkit;

public final class WebViewFeature {
    /**
     * Fixed answer: unlike androidx.webkit, no installed WebView is checked; only MULTI_PROFILE
     * gives true.
     */
    public static boolean isFeatureSupported(String feature) {
        return "MULTI_PROFILE".equals(feature);
    }
}
