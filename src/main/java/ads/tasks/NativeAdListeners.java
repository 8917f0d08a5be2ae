/*
 * Listener registry for native ads: one slot for each result payload kind, plus custom-template
 * listeners looked up by string key.
 */
package ads.tasks;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdListeners {
    public final Map<String, CustomTemplateListener> customTemplateListeners = new HashMap<>();
    public ResultListener resultListener;
    public SecondaryResultListener secondaryListener;
    public UnifiedResultListener unifiedListener;
    public NativeResultListener nativeListener;
}
