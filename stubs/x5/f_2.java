// Stand-in for the Kotlin coroutine library's identity marker (symbol), named as the ba files write it.
package x5;

public final class f_2 {
    public f_2(String symbol, int flags) {
    }
}
