// Stand-in for the Kotlin coroutine library's context helpers, named as ba/CancellableResume writes them.
package z9;

public final class q_2 {
    public static e1_2 a(l9.d_2<?> continuation, l9.f_2 context, Object oldValue) {
        return null;
    }
}
