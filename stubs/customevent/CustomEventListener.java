// Stand-in for the ad SDK's custom event listener, named as app/dratatra/TypedHolder writes it.
package customevent;

public interface CustomEventListener {
}
