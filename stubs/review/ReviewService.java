// Stand-in for Play Core's review service: it reaches the Play Store app only when that package is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.PlayCoreLogger;
import tasks.TaskSource;

public class ReviewService {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    public final String packageName;
    /** The link to the store app; null when the store is not installed. */
    public final Connection connection;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        Connection found;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            found = new Connection();
        } catch (PackageManager.NameNotFoundException e) {
            found = null;
        }
        connection = found;
    }

    /** Sends requests to the store app, which answers each at once. */
    public static class Connection {
        public void execute(Runnable request, TaskSource<?> source) {
            request.run();
        }
    }
}
