// Stand-in for the ad SDK's owner of a result handler, named as the decompiled files write it.
package ads;

public class ResultHandlerOwner {
}
