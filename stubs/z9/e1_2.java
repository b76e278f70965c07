// Stand-in for the Kotlin coroutine library's undispatched coroutine, named as ba/CancellableResume writes it.
package z9;

public class e1_2 {
    public boolean O() {
        return false;
    }
}
