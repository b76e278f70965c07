/*
 * ContextWrapper subclass whose static unwrapContext maps any Context to a longer-lived one. An
 * instance of this class yields its base context. Any other context yields its application
 * context, or the context itself when that is null.
 */
package ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

public final class UnwrappingContext extends ContextWrapper {
    @Override
    public final Context getApplicationContext() {
        throw null;
    }

    @Override
    public final synchronized ApplicationInfo getApplicationInfo() {
        throw null;
    }

    @Override
    public final synchronized String getPackageName() {
        throw null;
    }

    @Override
    public final synchronized String getPackageResourcePath() {
        throw null;
    }

    @Override
    public final synchronized void startActivity(Intent intent) {
        throw null;
    }

    protected UnwrappingContext() {
        super((Context)null);
    }

    /**
     * Returns the base context of a wrapper, else the application context when there is one.
     */
    public static Context unwrapContext(Context context) {
        // Instances of this class are unwrapped through getBaseContext. Their own
        // getApplicationContext override throws, so it must not be reached.
        if (!(context instanceof UnwrappingContext)) {
            Context applicationContext = context.getApplicationContext();
            // Falling back to the argument keeps the result non-null whenever a context without an
            // application context is passed in.
            if (applicationContext == null) {
                return context;
            } else {
                return applicationContext;
            }
        } else {
            return ((UnwrappingContext)context).getBaseContext();
        }
    }
}
