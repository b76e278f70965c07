// Stand-in for the Kotlin coroutine library's dispatched task, named as ba/DispatchedContinuation writes it.
package z9;

public abstract class z_2<T> implements Runnable {
    public int p;

    public z_2(int resumeMode) {
        p = resumeMode;
    }

    public abstract l9.d_2<T> b();

    public abstract Object h();

    public void a(Object state, Throwable cause) {
    }

    public void g(Throwable exception, Throwable finallyException) {
    }

    @Override
    public void run() {
    }
}
