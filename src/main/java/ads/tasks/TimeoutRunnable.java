/*
 * Carries the connection and the request that a timeout applies to, plus a task type number that
 * run does not read.
 */
package ads.tasks;

/**
 * Task 13 drops a request that is still waiting for its reply.
 */
public final class TimeoutRunnable implements Runnable {
    public final int taskType;
    public final IpcConnection connection;
    public final IpcRequest request;

    public TimeoutRunnable(int taskType, IpcConnection connection, IpcRequest request) {
        this.taskType = taskType;
        this.connection = connection;
        this.request = request;
    }

    @Override
    public void run() {
        // Locks the connection itself, the same monitor that its synchronized methods use.
        synchronized (connection) {
            // The identity check skips removal when the id now maps to a different request or to
            // nothing, so a newer request that reuses the id survives.
            if (connection.activeRequests.get(request.requestId) == request) {
                connection.activeRequests.remove(request.requestId);
            }
        }
    }
}
