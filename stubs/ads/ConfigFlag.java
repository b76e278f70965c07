// Stand-in for the ad SDK's configuration flag, named as the decompiled files write it.
package ads;

public class ConfigFlag<T> {
}
