// Stand-in for app measurement's conditional user property, named as ads/DispatchRunnable writes it.
package measurement;

public class ConditionalProperty {
    public ConditionalProperty(String appId, String origin, PropertyValue property, long creationTimestamp,
            boolean active, String triggerEventName, EventRecord timedOutEvent, long triggerTimeout,
            EventRecord triggeredEvent, long timeToLive, EventRecord expiredEvent) {
    }
}
