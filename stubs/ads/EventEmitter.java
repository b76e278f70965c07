// Stand-in for the ad SDK's event emitter, named as the decompiled files write it.
package ads;

public class EventEmitter {
    public void dispatch(Object event) {
    }
}
