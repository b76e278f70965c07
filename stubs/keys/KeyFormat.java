// Stand-in for Play Core's bundle key helper, named as app/dratatra/TypedHolder writes it.
package keys;

public final class KeyFormat {
    public static String join(String key, String packName) {
        return null;
    }
}
