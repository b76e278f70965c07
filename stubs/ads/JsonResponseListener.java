// Stand-in for the ad SDK's JSON response listener, named as the decompiled files write it.
package ads;

public interface JsonResponseListener {
}
