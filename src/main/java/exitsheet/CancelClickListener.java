package exitsheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The exit sheet's Cancel: closes the sheet and keeps the app open. */
public class CancelClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public CancelClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
