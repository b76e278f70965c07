// Stand-in for the Kotlin coroutine library's debug-string helper, named as ba/DispatchedContinuation writes it.
package d;

public final class l_2 {
    public static String d(Object value) {
        return String.valueOf(value);
    }
}
