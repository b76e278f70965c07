// Stand-in for the ad SDK's collected ad signals, named as the decompiled files write it.
package ads;

public class AdSignals {
}
