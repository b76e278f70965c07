// Stand-in for the ad SDK's ad error, named as app/dratatra/TypedHolder writes it.
package adserror;

import ads.AdParcel;

public class ErrorInfo {
    public int code;
    public String message;
    public String domain;

    public AdParcel toInternal() {
        return null;
    }
}
