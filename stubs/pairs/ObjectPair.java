// Stand-in for the ad SDK's pair, named as app/dratatra/TypedHolder writes it.
package pairs;

public class ObjectPair {
    public Object first;
    public Object second;
}
