// Stand-in for the ad SDK's client info provider, named as the decompiled files write it.
package ads;

public class ClientInfoProvider {
}
