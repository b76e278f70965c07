// Stand-in for the ad SDK's event reporter, named as the decompiled files write it.
package ads;

public class EventReporter {
}
