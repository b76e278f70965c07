// Stand-in for the ad SDK's configuration flags, named as the decompiled files write it.
package ads;

public class Flags {
    public static ConfigFlag<Long> adapterInitTimeoutSeconds;
}
