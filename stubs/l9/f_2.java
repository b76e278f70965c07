// Stand-in for the Kotlin coroutine library's coroutine context, named as the decompiled files write it.
package l9;

public interface f_2 {
    Object get(Object key);

    Object fold(Object initial, Object operation);
}
