// Stand-in for Play Core's state listener registry, named as ads/DispatchRunnable writes it.
package statelisteners;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final Set<StateListener> listeners = new HashSet<>();
}
