// Stand-in for the Kotlin coroutine library's job, named as ba/CancellableResume writes it.
package z9;

import java.util.concurrent.CancellationException;

public interface n0_2 {
    boolean a();

    CancellationException s();

    /** The job's key in a coroutine context. */
    final class b_2 {
        public static final b_2 n = new b_2();
    }
}
