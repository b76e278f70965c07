// Stand-in for the ad SDK's delegate behind the fallback loader.
package ads;

public class FallbackLoaderDelegate {
}
