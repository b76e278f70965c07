// Stand-in for the Kotlin coroutine library's continuation, named as the ba files write it.
package l9;

public interface d_2<T> {
    f_2 getContext();

    void e(Object result);
}
