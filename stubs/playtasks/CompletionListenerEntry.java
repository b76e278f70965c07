// Stand-in for Play Core's completion listener entry, named as ads/DispatchRunnable writes it.
package playtasks;

public class CompletionListenerEntry {
    public final Object lock = new Object();
    public CompletionListener listener;
}
