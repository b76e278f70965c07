/*
 * Drives the history screen through HistoryTabsFragment and HistoryStore. The first test saves
 * items through the store and checks that tab 0 lists scanned items and tab 1 generated ones, with
 * an empty view when a tab has none. It also checks that a tapped row opens ResultActivity with
 * the saved content, time and format. The second test binds ResultAdapter directly and compares
 * each type's row summary, including content that does not parse as its type.
 */
package app.scan.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.scan.result.ResultAdapter;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import model.ScanHistoryItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.HistoryStore;
import util.DateParser;

/** The History page: scanned and generated tabs, row summaries, and reopening a row. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private HistoryTabsFragment tabs;

    /**
     * Built through DateParser.toHistoryItem, so title and icon match what the store rebuilds on
     * reading.
     */
    private ScanHistoryItem item(String type, String content) {
        ScanHistoryItem item = DateParser.toHistoryItem(type, context);
        item.content = content;
        return item;
    }

    private void save(String type, String content, long timestamp, String format, boolean generated) {
        ScanHistoryItem item = item(type, content);
        item.timestamp = timestamp;
        item.format = format;
        item.generated = generated;
        new HistoryStore(context).save(item);
    }

    /** Selects the tab as a user would and returns its page. */
    private HistoryListFragment page(int position) {
        // The one-second wait lets the page switch finish before its fragment is looked up by the
        // tag "f" plus the position.
        tabs.tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (HistoryListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static String row(HistoryListFragment page, int position) {
        View row = page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void tabsListEachKindAndARowReopensItsResult() {
        // Saved before the fragment exists, so the first load already contains it.
        save("Geo", "geo:1.5,2.5", 1000L, "QR_CODE", false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tabs = new HistoryTabsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();

        HistoryListFragment scanned = page(0);
        assertEquals(1, scanned.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, scanned.emptyView.getVisibility());
        // A Geo row shows latitude and longitude on separate lines rather than the raw geo: text.
        assertEquals("Latitude: 1.5\nLongitude: 2.5", row(scanned, 0));
        HistoryListFragment generated = page(1);
        assertEquals(View.VISIBLE, generated.emptyView.getVisibility());
        assertEquals(View.GONE, generated.recyclerView.getVisibility());

        save("WiFi", "WIFI:S:home;T:WPA;P:pw;H:false", 2000L, "QR_CODE", true);
        // Leaving tab 1 and returning makes the page show the item saved after it was first
        // displayed.
        page(0);
        generated = page(1);
        assertEquals(View.VISIBLE, generated.recyclerView.getVisibility());
        assertEquals(1, generated.recyclerView.getAdapter().getItemCount());
        assertEquals("Network name: home\nType: WPA\nPassword: pw", row(generated, 0));

        // The intent must carry the stored content, timestamp and format unchanged.
        generated.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("WIFI:S:home;T:WPA;P:pw;H:false", intent.getStringExtra("QR_INFO"));
        assertEquals(2000L, intent.getLongExtra("QR_DATE", 0));
        assertEquals("QR_CODE", intent.getStringExtra("FORMAT_CODE"));
    }

    @Test
    public void rowsSummariseEachTypeAndShowMalformedContentAsIs() {
        // parse reads these as UTC, and the expected text formats them with the default
        // DateFormat, so the check holds in any time zone.
        long start = DateParser.parse("20260101T010203"), end = DateParser.parse("20260101T020000");
        DateFormat time = DateFormat.getDateTimeInstance();
        // Each row holds type, stored content and expected summary; the last two contents are
        // malformed and must appear as stored.
        String[][] rows = {
            {"Contact", "MECARD:N:Doe;ADR:Main St;TEL:555;EMAIL:a@b.c;;", "Name: Doe\nAddress: Main St\nPhone: 555\nEmail: a@b.c\n"},
            {"Geo", "geo:1.5,2.5", "Latitude: 1.5\nLongitude: 2.5"},
            {"WiFi", "WIFI:S:home;T:WPA;P:pw;H:false", "Network name: home\nType: WPA\nPassword: pw"},
            {"Event", "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20260101T010203Z\nDTEND:20260101T020000Z\nLOCATION:Hall\nDESCRIPTION:Fun\nEND:VEVENT",
                "Summary: Party\nDescription: Fun\nStart: " + time.format(start) + "\nEnd: " + time.format(end) + "\n"},
            {"Sms", "sms:555?body=hi", "555\nhi"},
            {"Email", "mailto:a@b.c?subject=Hi&body=Yo", "a@b.c\nHi\nYo"},
            {"Text", "hello", "hello"},
            {"Geo", "nowhere", "nowhere"},
            {"Contact", "MECARD:", "MECARD:"},
        };
        ArrayList<ScanHistoryItem> items = new ArrayList<>();
        for (String[] row : rows) items.add(item(row[0], row[1]));
        ResultAdapter adapter = new ResultAdapter(items, context);
        // One holder serves every row, so leftover text from an earlier row would show up.
        ResultAdapter.ResultViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int i = 0; i < rows.length; i++) {
            adapter.onBindViewHolder(holder, i);
            // Binding twice must give the same text as binding once, since displayText is filled
            // from content on each bind.
            adapter.onBindViewHolder(holder, i);
            // The message names the type and content of a failing row.
            assertEquals(rows[i][0] + " " + rows[i][1], rows[i][2], holder.contentView.getText().toString());
        }
    }
}
