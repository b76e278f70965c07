// Stand-in for the Kotlin coroutine library's thread-context helpers, named as the ba files write them.
package ba;

import l9.f_2;

public final class p_2 {
    /** Marker compared by identity: no thread context elements. */
    public static final Object a_5 = new Object();
    /** Operation handed to the context's fold to count its elements. */
    public static final Object b_4 = null;

    public static Object b(f_2 context, Object countOrElement) {
        return null;
    }

    public static void a(f_2 context, Object oldValue) {
    }
}
