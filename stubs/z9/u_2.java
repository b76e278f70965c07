// Stand-in for the Kotlin coroutine library's coroutine scope, named as ba/ContextScope writes it.
package z9;

public interface u_2 {
}
