/*
 * Message recording an error log entry, with package name, error code, version, exception class,
 * name, group and stack trace; LogEntryTask prints its toString after the event code.
 */
package ads.tasks;

public final class LogEntry extends MessageBase {
    public String packageName;
    public long errorCode;
    public int version;
    public String stackTrace;
    public String exceptionClass;
    public String name;
    public String group;

    /**
     * The test builds from this and calls copyOnWrite before setName, so an entry that is already
     * built keeps its fields.
     */
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new LogEntry());
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setExceptionClass(String exceptionClass) {
        this.exceptionClass = exceptionClass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order with the stack trace last, and unset strings print as
        // null; the test finds a message's text through the name= part.
        return "LogEntry{packageName=" + packageName + ", errorCode=" + errorCode + ", version=" + version
                + ", exceptionClass=" + exceptionClass + ", name=" + name + ", group=" + group
                + ", stackTrace=" + stackTrace + "}";
    }
}
