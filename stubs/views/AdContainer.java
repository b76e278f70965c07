// Stand-in for the ad SDK's ad container view, named as ads/SessionIds writes it.
package views;

public class AdContainer {
}
