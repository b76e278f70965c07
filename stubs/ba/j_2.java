// Stand-in for the Kotlin coroutine library's lock-free queue segment, named as ba/ConcurrentQueue writes it.
package ba;

public class j_2<E> {
    /** Returned by f() when this segment gives nothing and the queue must move on. */
    public static final Object g = new Object();

    public j_2(int capacity, boolean singleConsumer) {
    }

    public int a(E element) {
        return 0;
    }

    public boolean b() {
        return true;
    }

    public int c() {
        return 0;
    }

    public j_2<E> e() {
        return this;
    }

    public Object f() {
        return null;
    }
}
