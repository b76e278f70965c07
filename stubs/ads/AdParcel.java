// Stand-in for the ad SDK's internal ad error parcel, named as the decompiled files write it.
package ads;

public class AdParcel {
}
