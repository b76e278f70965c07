// Stand-in for the ad SDK's task run once every adapter is initialized, named as ads/DispatchRunnable writes it.
package adinit;

import ads.AdapterInitializer;

public class InitCompletionTask {
    public InitCompletionTask(AdapterInitializer initializer) {
    }
}
