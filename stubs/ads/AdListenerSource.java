// Stand-in for the ad SDK's ad listener source, named as the decompiled files write it.
package ads;

public class AdListenerSource {
}
