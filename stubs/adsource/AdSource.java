// Stand-in for the ad SDK's ad source, named as ads/DispatchRunnable writes it.
package adsource;

public class AdSource {
}
