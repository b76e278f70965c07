// Stand-in for Play Core's completion listener, named as ads/DispatchRunnable writes it.
package playtasks;

public interface CompletionListener {
    void onComplete(PlayTask task);
}
