// Stand-in for Play Core's in-app review manager: the review flow opens the store app's page for the reviewed package.
package review;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class InAppReviewManager {
    public final ReviewService service;

    public InAppReviewManager(ReviewService service) {
        this.service = service;
    }

    public void launchReviewFlow(Activity activity, Object reviewInfo) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + reviewInfo))
                .setPackage(ReviewService.STORE_PACKAGE));
    }
}
