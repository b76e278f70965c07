// Stand-in for the ad SDK's mediation adapter initializer, named as the decompiled files write it.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class AdapterInitializer {
    public ScheduledExecutorService timeoutExecutor;
    public Executor callbackExecutor;
    public Executor backgroundExecutor;
    public StartTracker startTracker;
    public EventQueue eventQueue;
    public Factory adapterFactory;

    public void recordStatus(String adapterName, boolean ready, String description, int latency) {
    }

    public interface StartTracker {
        void markStarted(String adapterName);
    }

    public interface EventQueue {
        void dispatchEvent(AdapterEvent event);
    }

    public interface Factory {
        AdapterWrapper create(String adapterName, JSONObject settings) throws AdapterCreationException;
    }
}
