/*
 * Tests each code type's generator form end to end under Robolectric. form opens GeneratorActivity
 * with the type name in both the NAME and ID extras and types text into its fields. done presses
 * the Done menu item and checks which of two outcomes followed, and pick fills the date dialog and
 * then the time dialog that an event row opens. A successful Done must start ResultActivity with
 * the encoded content, finish the form and add exactly one generated history entry of that type. A
 * refused Done must start nothing, keep the form open and save nothing. Most tests compare the
 * exact encoded string.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixletra.qrscanner.qrcodebarcode.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import model.ScanHistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storage.HistoryStore;
import util.DateParser;

@RunWith(RobolectricTestRunner.class)
public class GeneratorActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the form of a type and types the pairs of view id and text into it. */
    private GeneratorActivity form(String id, Object... idAndText) {
        // The same string goes in both extras. done compares activity.ID with the saved entry's
        // type, so this value is what the history records.
        Intent intent = new Intent(context, GeneratorActivity.class).putExtra("NAME", id).putExtra("ID", id);
        GeneratorActivity activity = Robolectric.buildActivity(GeneratorActivity.class, intent).setup().get();
        // Arguments come as id and text pairs. An odd count reads past the end of the array, and
        // an id whose view is not an EditText fails the cast.
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
        }
        return activity;
    }

    /** Presses Done: the content the result opened with (saved as generated), or null when nothing opened. */
    private String done(GeneratorActivity activity) {
        // The generated-history count is taken before Done is pressed, so the difference shows
        // whether exactly one entry was added.
        int before = new HistoryStore(context).getItems(true, context).size();
        shadowOf(activity).clickMenuItem(R.id.action_done);
        Intent next = shadowOf(activity).getNextStartedActivity();
        List<ScanHistoryItem> saved = new HistoryStore(context).getItems(true, context);
        if (next == null) {
            assertFalse(activity.isFinishing());
            assertEquals(before, saved.size());
            return null;
        }
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, saved.size());
        // The new entry is expected at index 0, so getItems(true, ...) must list generated items
        // newest first.
        assertEquals(activity.ID, saved.get(0).type);
        // The saved entry and the intent to ResultActivity must carry identical content.
        assertEquals(next.getStringExtra("QR_INFO"), saved.get(0).content);
        return next.getStringExtra("QR_INFO");
    }

    /** Picks a date, then a time, in the dialogs the row opens; the picked time to the minute. */
    private long pick(GeneratorActivity activity, int row, int y, int m, int d, int h, int min) {
        activity.findViewById(row).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(y, m, d);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date dialog's callback, which opens the time dialog read
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(h, min);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar picked = Calendar.getInstance();
        picked.set(y, m, d, h, min, 0);
        // Calendar.set zeroes the seconds but keeps the current millisecond, so truncating to
        // whole seconds turns, for example, 09:15:00.437 into 09:15:00.000.
        return picked.getTimeInMillis() / 1000 * 1000;
    }

    @Test
    public void text() {
        assertEquals("hello", done(form("Text", R.id.edt_value, "hello")));
    }

    @Test
    public void website() {
        assertEquals("https://example.org", done(form("Website", R.id.edt_website, "https://example.org")));
    }

    @Test
    public void contact() {
        // Fields come out in the order N, ORG, ADR, TEL, EMAIL, NOTE, each followed by a
        // semicolon, and one more semicolon closes the card.
        assertEquals("MECARD:N:Doe;ORG:Acme;ADR:Main St;TEL:555;EMAIL:a@b.c;NOTE:hi;;", done(form("Contact",
                R.id.edtFullName, "Doe", R.id.edtOrg, "Acme", R.id.edtAddress, "Main St",
                R.id.edtPhone, "555", R.id.edtEmail, "a@b.c", R.id.edtNote, "hi")));
    }

    @Test
    public void clipboardFilledByANewClip() {
        // Typed text is only the starting value. A plain-text clip copied while the form is open
        // replaces it, and a later URI-only clip leaves it as it is.
        GeneratorActivity activity = form("Content_clipboard", R.id.edt_clipboard, "typed");
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("l", "copied"));
        // Idling lets the form react to this clip before the next one is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://media/1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("copied", done(activity));
    }

    @Test
    public void email() {
        assertEquals("mailto:a@b.c?subject=s&body=b",
                done(form("Email", R.id.edtEmail, "a@b.c", R.id.edtSubject, "s", R.id.edtBody, "b")));
    }

    @Test
    public void eventFromPickedTimes() {
        GeneratorActivity activity = form("Event", R.id.edtEventName, "Party", R.id.edtLocation, "Home", R.id.edtDescription, "Fun");
        // Calendar months are zero-based, so 4 is May. Start is 09:15 and end is 23:45 on the same
        // day.
        long start = pick(activity, R.id.rlStartTime, 2030, 4, 1, 9, 15);
        long end = pick(activity, R.id.rlEndTime, 2030, 4, 1, 23, 45);
        // the seconds are the clock's when the picker opened
        String event = done(activity).replaceAll("(T\\d{4})\\d\\dZ", "$100Z");
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:" + DateParser.formatEventTime(start)
                + "Z\nDTEND:" + DateParser.formatEventTime(end) + "Z\nLOCATION:Home\nDESCRIPTION:Fun\nEND:VEVENT", event);
    }

    @Test
    public void phone() {
        assertEquals("tel:555", done(form("Phone", R.id.edtPhone, "555")));
    }

    @Test
    public void geo() {
        assertEquals("geo:12.5,-3.25", done(form("Geo", R.id.edtLat, "12.5", R.id.edtLon, "-3.25")));
    }

    @Test
    public void sms() {
        assertEquals("sms:555?body=hi", done(form("Sms", R.id.edtPhone, "555", R.id.edtMsg, "hi")));
    }

    @Test
    public void wifi() {
        // With the spinner and the hidden switch untouched, security defaults to WPA and H is
        // false.
        assertEquals("WIFI:S:home;T:WPA;P:pw;H:false", done(form("WiFi", R.id.edtSSIS, "home", R.id.edtPassword, "pw")));
    }

    @Test
    public void emptyRequiredFieldOpensNothing() {
        // Each form lacks text the type needs: text, website and clipboard are empty, a contact
        // has only a phone or only a name, the mail has no address, the phone is empty, the SMS
        // has no number and the Wi-Fi has no network name.
        GeneratorActivity[] forms = {form("Text"), form("Website"), form("Content_clipboard"),
                form("Contact", R.id.edtPhone, "555"), form("Contact", R.id.edtFullName, "Doe"),
                form("Email", R.id.edtSubject, "s"), form("Phone"), form("Sms", R.id.edtMsg, "hi"),
                form("WiFi", R.id.edtPassword, "pw")};
        for (GeneratorActivity activity : forms) {
            // Toasts are reset for each form, so the message checked belongs to this Done press
            // and not to an earlier one.
            ShadowToast.reset();
            assertNull(activity.ID, done(activity));
            // startsWith allows the toast to carry further text after the shared message.
            assertTrue(activity.ID, ShadowToast.getTextOfLatestToast().startsWith(context.getString(R.string.please_enter_info)));
        }
    }

    @Test
    public void badLatitudeAndReversedTimesAreRefused() {
        // A latitude that is not a number is refused with the input-error toast.
        assertNull(done(form("Geo", R.id.edtLat, "north", R.id.edtLon, "1")));
        assertEquals(context.getString(R.string.error_input), ShadowToast.getTextOfLatestToast());

        GeneratorActivity event = form("Event", R.id.edtEventName, "Party");
        // Start on day 2 and end on day 1 at the same hour puts the end before the start, which
        // Done must refuse.
        pick(event, R.id.rlStartTime, 2030, 4, 2, 10, 0);
        pick(event, R.id.rlEndTime, 2030, 4, 1, 10, 0);
        assertNull(done(event));
        assertEquals(context.getString(R.string.please_check_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allDayResetsAndLocksTheTimes() throws Exception {
        GeneratorActivity activity = form("Event");
        pick(activity, R.id.rlStartTime, 2030, 4, 1, 9, 15);
        TextView start = activity.findViewById(R.id.tvStart), end = activity.findViewById(R.id.tvEnd);
        // Turning all-day on resets the labels to now and now plus 86,400,000 ms (one day) and
        // disables both. Turning it off re-enables them but keeps the reset times, which the event
        // then uses instead of the 09:15 pick.
        activity.findViewById(R.id.swAllDay).performClick();
        DateFormat format = DateFormat.getDateTimeInstance();
        long shownStart = format.parse(start.getText().toString()).getTime();
        // The 5-second tolerance covers the time between the reset and this check.
        assertEquals(System.currentTimeMillis(), shownStart, 5000);
        assertEquals(86400000, format.parse(end.getText().toString()).getTime() - shownStart, 1000);
        assertFalse(start.isEnabled() || end.isEnabled());
        activity.findViewById(R.id.swAllDay).performClick();
        assertTrue(start.isEnabled() && end.isEnabled());
        String[] event = done(activity).split("\n");
        // Item 2 of the split event is the DTSTART line. Characters 8 to 23 are the 15-character
        // value after the 8-character prefix.
        assertEquals(shownStart, DateParser.parse(event[2].substring(8, 23)), 1000);

        // Without the pickers or the switch, the event holds the times the labels show.
        String[] untouched = done(form("Event")).split("\n");
        long startAt = DateParser.parse(untouched[2].substring(8, 23));
        assertEquals(System.currentTimeMillis(), startAt, 5000);
        // The DTEND prefix is 6 characters, so its value sits at 6 to 21. End minus start must be
        // one day, within a second.
        assertEquals(86400000, DateParser.parse(untouched[3].substring(6, 21)) - startAt, 1000);
    }

    @Test
    public void schemeChipsReplaceTheAddress() {
        GeneratorActivity activity = form("Website", R.id.edt_website, "example.org");
        EditText address = activity.findViewById(R.id.edt_website);
        // Each chip replaces the whole field with its scheme instead of prefixing the typed
        // address, so example.org is lost.
        activity.findViewById(R.id.tvChooseHttp).performClick();
        assertEquals("http://", address.getText().toString());
        activity.findViewById(R.id.tvChooseHttps).performClick();
        assertEquals("https://", address.getText().toString());
    }

    @Test
    public void securitySpinnerMapsToWifiTypes() {
        String[] types = {"WPA", "WEP", "nopass"};
        // The loop starts at 1 because index 0, WPA, is the default already covered by the wifi
        // test. Selection i must map to types[i], and the switch click turns H true.
        for (int i = 1; i < types.length; i++) {
            GeneratorActivity activity = form("WiFi", R.id.edtSSIS, "home", R.id.edtPassword, "pw");
            ((Spinner) activity.findViewById(R.id.spSecurity)).setSelection(i);
            activity.findViewById(R.id.swHidden).performClick();
            assertEquals("WIFI:S:home;T:" + types[i] + ";P:pw;H:true", done(activity));
        }
    }
}
