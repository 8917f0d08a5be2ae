package ads.tasks;

public final class LogTags {
    public static final String TAG = "Ads";
}
