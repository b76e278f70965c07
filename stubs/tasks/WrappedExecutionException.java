// Stand-in for Play Core's wrapped execution failure, named as ads/DispatchRunnable writes it.
package tasks;

public class WrappedExecutionException extends RuntimeException {
}
