// Stand-in for Kotlin's default-constructor marker, named as app/dispatch/DispatcherBase writes it.
package w;

public final class g_2 {
}
