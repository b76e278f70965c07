/*
 * An Activity that owns a LifecycleRegistry and reports it as its Lifecycle. The ReportFragment
 * injected in onCreate forwards this activity's lifecycle events into that registry, and
 * onSaveInstanceState lowers it to CREATED before state is saved. Key and shortcut events first go
 * to KeyEventDispatcher.dispatchBeforeHierarchy for the decor view and stop there if it returns
 * true. Full key events then pass through KeyEventDispatcher with this activity as the Component,
 * which comes back through superDispatchKeyEvent.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import androidx.core.view.KeyEventDispatcher;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    /**
     * Registry created with this activity as its owner; getLifecycle returns this same instance.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ReportFragment moves the registry through its states as the activity's lifecycle events
        // occur; apart from this, only onSaveInstanceState changes the state in this class.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lowering the state to CREATED before saving dispatches the downward events, so observers
        // stop acting as if the activity were started once its state is saved.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls the Activity implementation directly, so calling superDispatchKeyEvent never re-enters the
        // dispatchKeyEvent override below.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // When dispatchBeforeHierarchy returns true for the decor view, the event counts as handled and goes no
        // further.
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // KeyEventDispatcher gets this activity as the Component, so its default path ends in
        // superDispatchKeyEvent and the plain Activity dispatch.
        return KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // Shortcut events get the same decor-view pre-check but then fall to the Activity default
        // instead of KeyEventDispatcher.
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }
}
