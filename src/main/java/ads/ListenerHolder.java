/*
 * Mutable holder for one shared AdStateCallback, where null means none is set.
 */
package ads;

public final class ListenerHolder {
    public AdStateCallback listener = null;
}
