// Stand-in for Play Core's continuation runner, named as ads/DispatchRunnable writes it.
package tasks;

public class ContinuationRunner implements PendingTask.Listener {
    public ThenFunction function;
    public final PendingTask<Object> resultTask = new PendingTask<>();

    /** Fails the chain. */
    public void onFailure(Exception error) {
        resultTask.setException(error);
    }

    /** Hands the outcome of the continuation's task on to the chain. */
    @Override
    public void onComplete(PendingTask<?> task) {
        if (task.exception != null) {
            onFailure(task.exception);
        } else {
            resultTask.setResult(task.result);
        }
    }
}
