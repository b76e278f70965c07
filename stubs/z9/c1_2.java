// Stand-in for the Kotlin coroutine library's thread-local event loop holder, named as the ba files write it.
package z9;

public final class c1_2 {
    public static d0_2 a() {
        return null;
    }
}
