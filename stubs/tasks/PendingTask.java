// Stand-in for Play Core's task: a small working one, named as the decompiled files write it.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask<T> {
    /** Told once, when the task completes (at once if it already has). */
    public interface Listener {
        void onComplete(PendingTask<?> task);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean complete;
    public T result;
    public Exception exception;

    public void setResult(T value) {
        complete(value, null);
    }

    public void setException(Exception error) {
        complete(null, error);
    }

    private void complete(T value, Exception error) {
        List<Listener> waiting;
        synchronized (this) {
            // A second completion is silently ignored in this stub, unlike Play Core's task, which
            // throws when a task that has already completed is given a result or an exception
            // again.
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : waiting) {
            listener.onComplete(this);
        }
    }

    public PendingTask<T> addListener(Listener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public PendingTask<T> addSuccessListener(Executor executor, Listener listener) {
        return addListener(executor, listener, false);
    }

    public PendingTask<T> addFailureListener(Executor executor, Listener listener) {
        return addListener(executor, listener, true);
    }

    /** This task is never cancelled, so the listener is never told. */
    public PendingTask<T> addCancelListener(Executor executor, Listener listener) {
        return this;
    }

    private PendingTask<T> addListener(Executor executor, Listener listener, boolean failed) {
        return addListener(task -> {
            if ((task.exception != null) == failed) {
                executor.execute(() -> listener.onComplete(task));
            }
        });
    }
}
