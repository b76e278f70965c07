// Stand-in for the ad SDK's ad error (obfuscated g3.a_2); b is the message.
package g3;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
