package listeners;

import com.ixletra.qrscanner.qrcodebarcode.activities.MainActivity;

import tasks.PendingTask;

/**
 * Ends the in-app review request: a granted request launches the review flow, and either way the
 * activity finishes, as the thank path does.
 */
public class ReviewCompleteListener implements PendingTask.Listener {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(PendingTask<?> task) {
        if (task.exception == null) {
            activity.reviewManager.launchReviewFlow(activity, task.result);
        }
        activity.finish();
    }
}
