// Stand-in for the ad SDK's ad request factory, named as the decompiled files write it.
package ads;

public class AdRequestFactory {
}
