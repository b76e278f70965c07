// Stand-in for the Kotlin coroutine library's state helper, named as the ba files write it.
package d;

public final class a_2 {
    /** The state to resume with: the result, carrying onCancellation when there is one. */
    public static Object i(Object result, r9.b_2 onCancellation) {
        return onCancellation == null ? result : new z9.n_2(result, onCancellation);
    }
}
