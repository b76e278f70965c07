// Stand-in for the ad SDK's adapter creation failure, named as the decompiled files write it.
package ads;

public class AdapterCreationException extends Exception {
}
