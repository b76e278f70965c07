// Stand-in for the Kotlin coroutine library's event loop, named as the ba files write it.
package z9;

public class d0_2 {
    public boolean J() {
        return false;
    }

    public void H(z_2<?> task) {
    }

    public void I(boolean unconfined) {
    }

    public boolean K() {
        return false;
    }

    public void F(boolean unconfined) {
    }
}
