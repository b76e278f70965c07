// Stand-in for Play Core's continuation function, named as ads/DispatchRunnable writes it.
package tasks;

public interface ThenFunction {
    Object apply(PendingTask<?> task);
}
