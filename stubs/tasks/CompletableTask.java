// Stand-in for Play Core's task completed by a callable, named as ads/DispatchRunnable writes it.
package tasks;

public class CompletableTask extends PendingTask<Object> {
}
