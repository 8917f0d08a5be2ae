package ads.tasks;

public final class StackTraceUtils {
    public static final Object LOCK = new Object();
}
