// Stand-in for the IoT cloud SDK's task (cn.aldevia, outside code no file holds), written from
// its subclasses: a piece of work that starts, may be tried again on failure, times out, and
// stops with one Result, which goes to the listener set on its builder.
package cn.aldevia.sdk.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class Task<T> {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "task-timeout");
        thread.setDaemon(true);
        return thread;
    });

    private final Builder builder;
    private int tries;
    private boolean stopped;
    private ScheduledFuture<?> timeout;

    protected Task(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    /** Does the work once; it ends by calling setResult or setError. */
    protected abstract void execute();

    public synchronized void start() {
        onStart(this);
        timeout = TIMER.schedule(() -> setError(new TimeoutException("task took over " + builder.timeout + " ms")),
                builder.timeout, TimeUnit.MILLISECONDS);
        execute();
    }

    public void onStart(Task<T> task) {
    }

    public void setResult(T result) {
        stop(new Result<>(result, null));
    }

    public void setError(Throwable error) {
        Result<T> result = new Result<>(null, error);
        boolean again;
        synchronized (this) {
            again = !stopped && !(error instanceof TimeoutException) && onRetry(result);
            if (again) {
                tries++;
            }
        }
        if (again) {
            execute();
        } else {
            stop(result);
        }
    }

    /** Whether to do the work again after result failed. */
    public boolean onRetry(Result<T> result) {
        return tries < builder.retryCount;
    }

    public void onStop(Task<T> task, Result<T> result) {
        Listener<T> listener = builder.listener;
        if (listener == null) {
            return;
        }
        if (result.error == null) {
            listener.onComplete(result.result);
        } else {
            listener.onError(result.error);
        }
    }

    private void stop(Result<T> result) {
        synchronized (this) {
            if (stopped) {
                return;
            }
            stopped = true;
            if (timeout != null) {
                timeout.cancel(false);
            }
        }
        onStop(this, result);
    }

    public static class Result<T> {
        public final T result;
        public final Throwable error;

        public Result(T result, Throwable error) {
            this.result = result;
            this.error = error;
        }
    }

    public interface Listener<T> {
        void onComplete(T result);

        void onError(Throwable error);
    }

    public abstract static class Builder<T extends Task<V>, B extends Builder, V> {
        private int timeout = TaskConfig.defaultConfig().getTimeout();
        private int retryCount = TaskConfig.defaultConfig().getRetryCount();
        private Listener<V> listener;

        public B setTimeout(int timeout) {
            this.timeout = timeout;
            return (B) this;
        }

        public B setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return (B) this;
        }

        public B setListener(Listener<V> listener) {
            this.listener = listener;
            return (B) this;
        }

        public abstract T build();
    }
}
