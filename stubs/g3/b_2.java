// Stand-in for the ad SDK's ad listener (obfuscated g3.b_2): c(error) failed to load, f() loaded.
package g3;

public abstract class b_2 {
    public void c(k_2 error) {
    }

    public void f() {
    }
}
