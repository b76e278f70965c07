/*
 * Robolectric tests that drive ResultActivity through its launch intent. open builds the activity
 * with the scanner's extras, and tap lays out the action list and clicks one row; each test then
 * checks the started intent, the clipboard text or the latest toast. shownCode reads the drawn
 * code back with Codes.decode, so rendering is checked by decoding rather than by comparing
 * pixels. The tests cover the type label, history saving, per-type action intents, error toasts
 * for malformed content, ignoring quick repeated shares, saving to the gallery and the two ways to
 * leave the screen.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixletra.qrscanner.qrcodebarcode.R;

import model.ScanHistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import storage.HistoryStore;

import support.Codes;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the result screen with the extras the scanner sends. */
    private static ResultActivity open(String content, String format, boolean scan) {
        // QR_DATE is fixed at 42 in every test, while IS_SCAN decides whether the result is stored
        // in scan history, as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("QR_INFO", content).putExtra("FORMAT_CODE", format)
                .putExtra("QR_DATE", 42L).putExtra("IS_SCAN", scan);
        // setup runs the activity through create, start, resume and visible, so the views and
        // actionItems exist when open returns.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /** Taps the action row with this key and returns the intent it started, if any. */
    private static Intent tap(ResultActivity activity, String key) {
        // A RecyclerView has no bound rows until it is measured and laid out; without this forced
        // 1000 by 1000 px pass, findViewHolderForAdapterPosition would return null and the click
        // would throw.
        RecyclerView rows = activity.findViewById(R.id.recyclerViewAction);
        rows.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        // The loop assumes actionItems is in adapter order, so list index i is adapter position i.
        for (int i = 0; i < activity.actionItems.size(); i++) {
            if (activity.actionItems.get(i).action.equals(key)) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                // getNextStartedActivity gives null when the click started nothing, as for COPY,
                // and tests assert on that null.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // A missing key fails the test instead of returning null, so null only means the click
        // started no activity.
        throw new AssertionError("no action " + key);
    }

    private String clip(ResultActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip is null
        // and this line throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Result shownCode(ResultActivity activity) throws Exception {
        ImageView image = activity.findViewById(R.id.qr_image);
        // Assumes the image view holds a BitmapDrawable; decoding throws NotFoundException when no
        // code can be read from it.
        return Codes.decode(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void resultShowsTypeAndCodeAndSavesOnlyScans() throws Exception {
        ResultActivity scanned = open("https://example.org", "QR_CODE", true);
        // A URL is labelled Website, and the plain text opened below is labelled Text.
        assertEquals("Website", ((TextView) scanned.findViewById(R.id.tvType)).getText().toString());
        assertEquals("https://example.org", shownCode(scanned).getText());

        ResultActivity generated = open("ABC-123", "CODE_128", false);
        assertEquals("Text", ((TextView) generated.findViewById(R.id.tvType)).getText().toString());
        // The FORMAT_CODE extra is honoured when the image is drawn, so the decoded format is
        // CODE_128, not QR_CODE.
        Result code = shownCode(generated);
        assertEquals("ABC-123", code.getText());
        assertEquals(BarcodeFormat.CODE_128, code.getBarcodeFormat());

        // Only the activity opened with IS_SCAN true was stored: one entry in the scan list
        // (false) and none in the generated list (true), so a code opened with IS_SCAN false is
        // stored in neither.
        List<ScanHistoryItem> scans = new HistoryStore(context).getItems(false, context);
        assertEquals(1, scans.size());
        assertEquals("Website", scans.get(0).type);
        assertEquals("https://example.org", scans.get(0).content);
        assertEquals(0, new HistoryStore(context).getItems(true, context).size());
    }

    @Test
    public void textActionsHandTheDecodedTextOn() {
        ResultActivity site = open("https://example.org", "QR_CODE", false);
        Intent chooser = tap(site, "SHARE");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.org", shared.getStringExtra(Intent.EXTRA_TEXT));
        // COPY starts no activity, so tap returns null; instead the text goes to the clipboard and
        // a copied toast appears.
        assertNull(tap(site, "COPY"));
        assertEquals("https://example.org", clip(site));
        assertEquals(context.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        assertEquals("https://example.org", tap(site, "OPEN_LINK").getDataString());

        // A null format is accepted, and the search URL encodes the space as %20.
        Intent search = tap(open("hello world", null, false), "WEB_SEARCH");
        assertEquals("https://www.google.com/search?q=hello%20world", search.getDataString());

        ResultActivity phone = open("tel:555", "QR_CODE", false);
        Intent dial = tap(phone, "CALL");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555", dial.getDataString());
        Intent add = tap(phone, "ADD_CONTACT");
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
        // Only containment is checked, so the phone extra may hold more than the bare number.
        assertTrue(add.getStringExtra(ContactsContract.Intents.Insert.PHONE).contains("555"));
    }

    @Test
    public void uriActionsReadTheirParts() {
        ResultActivity geo = open("geo:10.5,106.7", "QR_CODE", false);
        assertEquals("geo:10.5,106.7", tap(geo, "SHOW_MAP").getDataString());
        Intent directions = tap(geo, "GET_DIRECTIONS");
        // The directions intent reuses the coordinates after geo: and names the maps app package
        // directly.
        assertEquals("google.navigation:q=10.5,106.7&mode=b", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        Intent sms = tap(open("sms:555?body=Hi", "QR_CODE", false), "SMS");
        // The query is split off: the number goes into an smsto: URI and the body becomes the
        // sms_body extra.
        assertEquals("smsto:555", sms.getDataString());
        assertEquals("Hi", sms.getStringExtra("sms_body"));

        Intent mail = tap(open("mailto:a@b.c?subject=Hi&body=Yo", "QR_CODE", false), "SEND_EMAIL");
        // Recipients and query fields move into extras, which leaves a bare mailto: URI.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Yo", mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent bare = tap(open("mailto:a@b.c", "QR_CODE", false), "SEND_EMAIL");
        assertArrayEquals(new String[]{"a@b.c"}, bare.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Without a query, the subject is an empty string rather than absent.
        assertEquals("", bare.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void cardActionsReadTheirFields() {
        ResultActivity event = open("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20260101T010203Z\nDTEND:20260101T020203Z"
                + "\nLOCATION:Hall\nDESCRIPTION:Fun\nEND:VEVENT", "QR_CODE", false);
        Intent calendar = tap(event, "ADD_EVENT");
        // The begin and end instants are one hour apart, 1767232923000 − 1767229323000 = 3600000
        // ms, matching the 010203 to 020203 times in the card.
        assertEquals(1767229323000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1767232923000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Party", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // An event with no DTSTART, DTEND or END line still opens the calendar with its title.
        Intent unended = tap(open("BEGIN:VEVENT\nSUMMARY:Party\nDESCRIPTION:", "QR_CODE", false), "ADD_EVENT");
        assertEquals("Party", unended.getStringExtra(CalendarContract.Events.TITLE));

        ResultActivity contact = open("MECARD:N:Doe;TEL:555;EMAIL:a@b.c;;", "QR_CODE", false);
        // MECARD fields are split on semicolons; N, TEL and EMAIL each feed their own action.
        Intent mail = tap(contact, "SEND_EMAIL_CONTACT");
        assertArrayEquals(new String[]{"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent add = tap(contact, "ADD_CONTACT_CONTACT");
        assertEquals("Doe", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("555", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("tel:555", tap(contact, "CALL_IN_CONTACT").getDataString());

        // On the page as laid out, all five actions of a longer card are there and Call can be tapped.
        ResultActivity card = open("MECARD:N:Ann Lee;ORG:Acme;TEL:5550100;EMAIL:ann@example.com;;", "QR_CODE", false);
        // Idling the main looper lets the activity's own layout pass run, instead of the forced
        // one in tap.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = card.findViewById(R.id.recyclerViewAction);
        // getChildCount counts only the rows laid out, so 5 shows every action is visible;
        // position 4, the last, is Call.
        assertEquals(5, grid.getChildCount());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("tel:5550100", shadowOf(card).getNextStartedActivity().getDataString());

        ResultActivity wifi = open("WIFI:S:home;T:WPA;P:secret;H:false", "QR_CODE", false);
        tap(wifi, "COPY_PASS");
        // COPY_PASS copies only the value of the P field.
        assertEquals("secret", clip(wifi));
    }

    @Test
    public void malformedContentShowsTheErrorToast() {
        String error = context.getString(R.string.error);
        // Without a P field there is no password to copy; the toast starts with the error text and
        // may add more after it.
        assertNull(tap(open("WIFI:S:home;T:WPA", "QR_CODE", false), "COPY_PASS"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(error));
        // An sms: URI with no body query is treated as malformed.
        assertNull(tap(open("sms:555", "QR_CODE", false), "SMS"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(error));
        assertNull(tap(open("MECARD:N:Doe;TEL:555;;", "QR_CODE", false), "SEND_EMAIL_CONTACT"));
        // A MECARD without EMAIL gets its own message rather than the generic error.
        assertEquals(context.getString(R.string.cannot_send_email), ShadowToast.getTextOfLatestToast());

        // A scanned format with no encoder leaves no image to share or save.
        ResultActivity noImage = open("0123456789012", "RSS_14", true);
        // Advancing the clock one second moves past the repeat window described in the next test,
        // so the first click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // action_1 shares the image and action_2 saves it, as the next test shows; with no image,
        // neither click starts an activity and the error toast is shown.
        noImage.findViewById(R.id.action_1).performClick();
        noImage.findViewById(R.id.action_2).performClick();
        assertNull(shadowOf(noImage).getNextStartedActivity());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIgnoresQuickRepeatsAndSaveStoresTheImage() throws Exception {
        ResultActivity activity = open("https://example.org", "QR_CODE", false);
        // The emulated clock starts near 0; a phone has been up for longer than the 800 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.action_1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A second click at the same emulated time falls inside the window and starts nothing.
        activity.findViewById(R.id.action_1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.action_2).performClick();
        assertEquals(context.getString(R.string.saved_at_dcim), ShadowToast.getTextOfLatestToast());
        ContentResolver resolver = activity.getContentResolver();
        Uri gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The saved image is looked up in MediaStore by a RELATIVE_PATH under DCIM, and decoding
        // its bytes must give back the URL.
        try (Cursor row = resolver.query(gallery, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.RELATIVE_PATH + " LIKE 'DCIM%'", null, null)) {
            // moveToFirst is false when no row matched, which would mean nothing was saved under
            // DCIM.
            assertTrue(row.moveToFirst());
            try (InputStream png = resolver.openInputStream(ContentUris.withAppendedId(gallery, row.getLong(0)))) {
                assertEquals("https://example.org", Codes.decode(BitmapFactory.decodeStream(png)).getText());
            }
        }
    }

    @Test
    public void backWithoutAdAndToolbarUpFinish() {
        ResultActivity back = open("hello", "QR_CODE", false);
        // Back is sent as a down then up pair, the way a real key press arrives.
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());

        ResultActivity up = open("hello", "QR_CODE", false);
        // Clicking the android.R.id.home menu item acts as the toolbar's up arrow.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }
}
