// Stand-in for the ad SDK's client factory that SessionIds keeps; there is no ad service to reach.
package ads;

public class AdClientFactory {
}
