// Stand-in for Kotlin's Unit, named as ba/CancellableResume writes it.
package j9;

public final class e_2 {
}
