/*
 * Drives the about screen under Robolectric and checks the intents its rows start and what the
 * rate dialog does. click performs a row click and takes the next started intent. rate opens the
 * dialog from the rate row and sets stars on the RatingBar found as the first child of the
 * dialog's content. The rated flag is read back from the doc_pref_app shared preferences.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.ixletra.qrscanner.qrcodebarcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rating.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own activity already
     * through setup.
     */
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent click(int row) {
        activity.findViewById(row).performClick();
        // Takes the next queued started intent off Robolectric's queue, or null when the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Dialog rate(float stars) {
        activity.findViewById(R.id.row_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertTrue(dialog.isShowing());
        // The rating bar is found by position as the first child of the content frame, so a change
        // to that dialog's view order breaks this lookup.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ((RatingBar) content.getChildAt(0)).setRating(stars);
        return dialog;
    }

    private boolean rated() {
        // Mode 0 is MODE_PRIVATE. The file name and key must match the ones the rating code
        // writes.
        return activity.getSharedPreferences("doc_pref_app", 0).getBoolean("rated", false);
    }

    @Test
    public void rowsShareTheStoreLinkAndOpenTheirPages() {
        Intent chooser = click(R.id.row_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps its send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.ixletra.qrscanner.qrcodebarcode",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Intent policy = click(R.id.row_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy", policy.getDataString());
        Intent more = click(R.id.row_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", more.getDataString());
    }

    @Test
    public void topRatingStoresRatedAndOpensTheStore() {
        // Five stars closes the dialog, stores the rated flag and opens the app's store page
        // through a market link.
        Dialog dialog = rate(5);
        assertFalse(dialog.isShowing());
        assertTrue(rated());
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void lowerRatingOnlyClosesTheDialog() {
        // Four stars, one below the top, only closes the dialog: no flag is set and nothing is
        // started.
        Dialog dialog = rate(4);
        assertFalse(dialog.isShowing());
        assertFalse(rated());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
