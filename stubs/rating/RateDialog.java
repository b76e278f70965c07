// Stand-in for the rating-dialog library: a five-star dialog that hands the picked rating to the review or thank listener.
package rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RatingBar;

public class RateDialog extends Dialog {
    private final Builder builder;

    public RateDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RatingBar stars = new RatingBar(getContext());
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            boolean cleared = rating >= builder.threshold;
            if (cleared) {
                builder.reviewListener.onRated(this, rating, true);
            } else {
                builder.thankListener.onRated(this, rating, false);
            }
        });
        setContentView(stars, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        public final Context context;
        public float threshold;
        public ThankListener thankListener;
        public ReviewListener reviewListener;
        public FormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public interface ThankListener {
            void onRated(RateDialog dialog, float rating, boolean thresholdCleared);
        }

        public interface ReviewListener {
            void onRated(RateDialog dialog, float rating, boolean thresholdCleared);
        }

        public interface FormListener {
        }
    }
}
