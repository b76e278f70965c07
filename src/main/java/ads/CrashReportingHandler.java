/*
 * Uncaught-exception handler that offers each crash to a reporter and then to the handler it
 * replaced, in that order.
 */
package ads;

import androidx.appcompat.widget.o_2;
import com.google.android.gms.internal.ads.c0_2;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final c0_2 reporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(c0_2 reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = reporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        try {
            this.reporter.d(thread, error);
        } catch (Throwable reportFailure) {
            try {
                o_2.s("AdMob exception reporter failed reporting the exception.");
            } catch (Throwable logFailure) {
                // A null earlier handler is allowed and means the crash stops here.
                if (this.defaultHandler != null) {
                    this.defaultHandler.uncaughtException(thread, error);
                }
                throw logFailure;
            }
        }
        // Always hand the exception on to the previous handler
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, error);
        }
    }
}
