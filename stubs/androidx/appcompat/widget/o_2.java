// Stand-in for the ad SDK's obfuscated logging helper that the decompiled files call as o_2.
package androidx.appcompat.widget;

import android.util.Log;

public final class o_2 {
    private static final String TAG = "Ads";

    private o_2() {
    }

    public static void g(String message) {
        Log.d(TAG, message);
    }

    public static void o(String message) {
        Log.i(TAG, message);
    }

    public static void s(String message) {
        Log.e(TAG, message);
    }

    public static void x(String message) {
        Log.w(TAG, message);
    }

    public static void i(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    public static void A(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void u(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void D(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** The int value of a number. */
    public static int h(double number) {
        return (int) number;
    }
}
