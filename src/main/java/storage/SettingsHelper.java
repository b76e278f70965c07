package storage;

import android.content.Context;

/**
 * Writes the app's "doc_pref_app" preferences, the file MainActivity reads "rated" from.
 */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("doc_pref_app", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
