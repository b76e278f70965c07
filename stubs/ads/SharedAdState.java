// Stand-in for the ad SDK's shared ad state, named as the decompiled files write it.
package ads;

public class SharedAdState {
}
