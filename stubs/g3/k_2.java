// Stand-in for the ad SDK's load error (obfuscated g3.k_2).
package g3;

public class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
