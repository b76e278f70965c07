// Stand-in for the Kotlin coroutine library's lock-free list node, named as ba/LockFreeRemovable writes it.
package ba;

public class h_2 {
    public boolean k() {
        return false;
    }
}
