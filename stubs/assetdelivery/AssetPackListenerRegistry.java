// Stand-in for Play Core's asset pack listener registry, named as ads/DispatchRunnable writes it.
package assetdelivery;

import statelisteners.ListenerRegistry;

public class AssetPackListenerRegistry extends ListenerRegistry {
}
