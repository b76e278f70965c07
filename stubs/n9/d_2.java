// Stand-in for the Kotlin coroutine library's stack frame, named as ba/DispatchedContinuation writes it.
package n9;

public interface d_2 {
    d_2 c();
}
