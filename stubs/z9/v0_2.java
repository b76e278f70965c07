// Stand-in for the Kotlin coroutine library's main-thread dispatcher, named as app/dispatch writes it.
package z9;

public abstract class v0_2 extends s_2 {
    public abstract v0_2 F();

    public String G() {
        return null;
    }
}
