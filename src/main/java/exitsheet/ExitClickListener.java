package exitsheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The exit sheet's Exit: closes the sheet and the app. */
public class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
