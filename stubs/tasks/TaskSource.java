// Stand-in for Play Core's task completion source: it owns one task and completes it.
package tasks;

public class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    public void setResult(T value) {
        task.setResult(value);
    }

    public void setException(Exception error) {
        task.setException(error);
    }
}
