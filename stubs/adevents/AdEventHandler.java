// Stand-in for the ad SDK's ad event handler, named as ads/DispatchRunnable writes it.
package adevents;

public interface AdEventHandler {
    void handle(Object event);
}
