// Stand-in for Kotlin's one-argument function type, named as ba/CancellableResume writes it.
package r9;

public interface b_2<P, R> {
    R c(P argument);
}
