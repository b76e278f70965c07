// Stand-in for Kotlin's intrinsics, named as the decompiled files write them.
package x;

import java.util.Objects;

public final class d_2 {
    /** Whether two values are equal. */
    public static boolean c(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void d(Object value) {
    }
}
