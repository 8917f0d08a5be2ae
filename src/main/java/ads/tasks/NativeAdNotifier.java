package ads.tasks;

/**
 * Delivers a loaded native ad's payload to the listener of its template.
 */
public abstract class NativeAdNotifier {
    /**
     * All fields are public and mutable, and any of them may be null until set.
     */
    public NativeAdListeners listeners;
    public NativeAdData adData;
    public PayloadProvider resultProvider;
    public PayloadProvider secondaryProvider;
    public PayloadProvider customTemplateProvider;
    public PayloadProvider unifiedProvider;
    public PayloadProvider nativeProvider;

    public abstract void prepareDelivery();

    public abstract void setAttribution(String text, boolean enabled);
}
