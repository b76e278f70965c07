// Stand-in for the Kotlin coroutine library's disposable handle, named as ba/DispatchedContinuation writes it.
package z9;

public interface b0_2 {
    void d();
}
