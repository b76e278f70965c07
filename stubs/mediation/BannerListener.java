// Stand-in for the ad SDK's mediation banner listener, named as app/dratatra/TypedHolder writes it.
package mediation;

public interface BannerListener {
}
