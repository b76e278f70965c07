// Stand-in for the ad SDK's ad request converter singleton.
package ads;

public enum AdRequestConverter {
    INSTANCE
}
