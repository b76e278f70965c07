// Stand-in for Play Core's state listener, named as ads/DispatchRunnable writes it.
package statelisteners;

public interface StateListener {
    void onUpdate(Object state);
}
