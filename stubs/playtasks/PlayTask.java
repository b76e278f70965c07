// Stand-in for Play Core's task, named as ads/DispatchRunnable writes it.
package playtasks;

public class PlayTask {
}
