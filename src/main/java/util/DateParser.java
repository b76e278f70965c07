package util;

import android.content.Context;

import com.ixletra.qrscanner.qrcodebarcode.R;

import model.ScanHistoryItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Event times, screen units and the table of content types (generator cards and history rows).
 */
public final class DateParser {
    /** The generator ids, which are also the result types ResultActivity detects. */
    private static final String[] TYPES = {"Text", "Website", "Contact", "Content_clipboard", "Email", "Event", "Phone", "Geo", "Sms", "WiFi"};
    private static final String[] NAMES = {"Text", "Website", "Contact", "Clipboard", "Email", "Event", "Phone", "Location", "SMS", "WiFi"};
    private static final int[] ICONS = {
            R.drawable.ic_baseline_search_24,
            R.drawable.ic_baseline_open_in_browser_24,
            R.drawable.ic_contact_add_24,
            R.drawable.ic_baseline_copy_all_24,
            R.drawable.ic_baseline_email_24,
            R.drawable.ic_add_event_24,
            R.drawable.ic_baseline_call_24,
            R.drawable.ic_baseline_map_24,
            R.drawable.ic_baseline_sms_24,
            R.drawable.ic_baseline_pass_copy_24
    };

    private DateParser() {
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private static SimpleDateFormat eventFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The VEVENT form of a time, in UTC; callers append the "Z". */
    public static String formatEventTime(long ms) {
        return eventFormat().format(ms);
    }

    /** Reads formatEventTime's text back; text that does not parse gives 0. */
    public static long parse(String text) {
        try {
            return eventFormat().parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The generator cards, one per type. */
    public static ArrayList<ScanHistoryItem> getItems(Context context) {
        ArrayList<ScanHistoryItem> items = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            ScanHistoryItem item = new ScanHistoryItem();
            item.id = TYPES[i];
            item.name = NAMES[i];
            item.iconRes = ICONS[i];
            items.add(item);
        }
        return items;
    }

    /** A new history item of the type, with its title and icon; null for an unknown type. */
    public static ScanHistoryItem toHistoryItem(String type, Context context) {
        int index = Arrays.asList(TYPES).indexOf(type);
        if (index < 0) {
            return null;
        }
        ScanHistoryItem item = new ScanHistoryItem();
        item.type = type;
        item.title = NAMES[index];
        item.iconRes = ICONS[index];
        return item;
    }
}
