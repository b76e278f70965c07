// Stand-in for the ad SDK's mediation adapter creator; no adapters exist here.
package ads;

public class AdapterCreator {
}
