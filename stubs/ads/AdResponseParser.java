// Stand-in for the ad SDK's ad response parser, named as the decompiled files write it.
package ads;

public class AdResponseParser {
}
