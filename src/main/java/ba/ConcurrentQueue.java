/*
 * Keeps the current j_2 segment in _cur. Each operation retries on the current segment and, when
 * the segment's result says to, advances _cur to cur.e() by compare-and-set.
 */
package ba;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentQueue<E> {

    private volatile Object _cur;

    public static final AtomicReferenceFieldUpdater curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueue.class, Object.class, "_cur");

    public ConcurrentQueue(boolean singleConsumer) {
        _cur = new j_2<E>(8, singleConsumer);
    }

    public final void close() {
        while (true) {
            j_2<E> cur = (j_2<E>) _cur;
            if (cur.b()) {
                return;
            }
            // A failed compare-and-set means another thread already advanced, so the loop just
            // rereads _cur.
            curUpdater.compareAndSet(this, cur, cur.e());
        }
    }

    public final int size() {
        return ((j_2<E>) _cur).c();
    }

    public final boolean add(E element) {
        while (true) {
            j_2<E> cur = (j_2<E>) _cur;

            int status = cur.a(element);

            if (status == 0) {
                return true;
            } else if (status == 1) {
                // segment is full: move on to the next one
                curUpdater.compareAndSet(this, cur, cur.e());
            } else if (status == 2) {
                // Status 2 fails without retrying. A status other than 0, 1 or 2 simply loops
                // again on the same segment.
                return false;
            }
        }

    }

    public final E removeFirstOrNull() {
        while (true) {
            j_2<E> cur = (j_2<E>) _cur;
            Object result = cur.f();
            // Any result other than the j_2.g object, null included, is returned. Only j_2.g makes
            // the loop advance and retry.
            if (result != j_2.g) {
                return (E) result;
            }
            curUpdater.compareAndSet(this, cur, cur.e());
        }
    }


}
