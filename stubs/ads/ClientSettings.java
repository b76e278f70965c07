// Stand-in for the ad SDK's client settings, named as the decompiled files write it.
package ads;

public class ClientSettings {
}
