// Stand-in for the ad SDK's parcel of two strings, named as the decompiled files write it.
package ads;

public class AdStringsParcel {
    public AdStringsParcel(String first, String second) {
    }
}
