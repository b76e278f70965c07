// Stand-in for the Kotlin coroutine library's cancellable continuation, named as ba/DispatchedContinuation writes it.
package z9;

public class d_2 {
    public b0_2 q;
}
