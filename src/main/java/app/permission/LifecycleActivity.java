package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.g_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;

import l0.e_2;

public class LifecycleActivity extends Activity implements k_2, e_2.a_2 {
    public l_2 lifecycleRegistry = new l_2((k_2) this);

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u_2.c(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        l_2 registry = this.lifecycleRegistry;
        g_2.c_2 targetState = g_2.c_2.CREATED;
        // CREATED is handed to the registry before super.onSaveInstanceState runs, so the state
        // change comes ahead of saving.
        registry.d("markState");
        registry.d("setCurrentState");
        registry.g(targetState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean f(KeyEvent event) {
        // Calls the Activity implementation directly, so calling f never re-enters the
        // dispatchKeyEvent override below.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // When e_2.a returns true for the decor view, the event counts as handled and goes no
        // further.
        if (decor != null && e_2.a(decor, event)) {
            return true;
        }
        return e_2.b(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && e_2.a(decor, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }
}
