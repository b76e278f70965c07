// Stand-in for the ad SDK's full-screen content callback (obfuscated g3.j_2): a() dismissed, b() failed to show, c() shown.
package g3;

public abstract class j_2 {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();
}
