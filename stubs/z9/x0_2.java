// Stand-in for the Kotlin coroutine library's handle that has nothing to dispose, named as ba/DispatchedContinuation writes it.
package z9;

public final class x0_2 implements b0_2 {
    public static final x0_2 n = new x0_2();

    @Override
    public void d() {
    }
}
