// Stand-in for Kotlin's Result helpers, named as ba/CancellableResume writes them.
package n;

public final class a_2 {
    /** The failure result carrying the exception. */
    public static Object b(Throwable exception) {
        return exception;
    }
}
