// Stand-in for the Kotlin coroutine library's result that carries its cancellation handler, named as the ba files write it.
package z9;

public final class n_2 {
    public final Object a;
    public final r9.b_2 b;

    public n_2(Object result, r9.b_2 onCancellation) {
        a = result;
        b = onCancellation;
    }
}
