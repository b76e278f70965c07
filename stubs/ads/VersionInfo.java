// Stand-in for the ad SDK's client version info, named as the decompiled files write it.
package ads;

public class VersionInfo {
    public VersionInfo(int buddyApkVersion, int clientJarVersion, boolean isClientJar, boolean isLiteSdk,
            boolean isTest) {
    }
}
