// Stand-in for the ad SDK's ad preferences, named as the decompiled files write it.
package ads;

public class AdPreferences {
}
