// Stand-in for the Kotlin coroutine library's atomic operation base, named as ba/AtomicDecision writes it.
package ba;

public abstract class l_2 {
    public abstract Object a(Object affected);
}
