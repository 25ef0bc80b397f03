// Stand-in for the IoT cloud SDK's task defaults (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.task;

public class TaskConfig {
    private final int timeout;
    private final int retryCount;

    private TaskConfig(int timeout, int retryCount) {
        this.timeout = timeout;
        this.retryCount = retryCount;
    }

    public static TaskConfig defaultConfig() {
        return new TaskConfig(15000, 0);
    }

    /** Milliseconds a task may take before it fails with a TimeoutException. */
    public int getTimeout() {
        return timeout;
    }

    /** How many times a failed task is tried again. */
    public int getRetryCount() {
        return retryCount;
    }
}
