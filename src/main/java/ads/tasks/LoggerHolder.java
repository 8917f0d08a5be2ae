/*
 * A RemoteLogger reference and a connected flag, both freely mutable.
 */
package ads.tasks;

public final class LoggerHolder {
    public boolean connected;
    public RemoteLogger logger;
}
