/*
 * Declares one flag definition whose default value is boolean true.
 */
package ads.tasks;

public final class AdFlags {
    public static final FlagDefinition LOG_WEBVIEW_PROFILE = new FlagDefinition(true);
}
