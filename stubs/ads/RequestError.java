// Stand-in for the ad SDK's request error, named as the decompiled files write it.
package ads;

public class RequestError {
}
