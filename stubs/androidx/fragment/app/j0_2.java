// Stand-in for an obfuscated holder of a measurement scope (no fragment class), named as app/dratatra/TypedHolder writes it.
package androidx.fragment.app;

public class j0_2 {
    public Object c;
}
