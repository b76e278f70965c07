/*
 * Checks that the page built with param1 0 lists ten generator cards in the order of DateParser's
 * tables, each with its name and an icon. It also checks that clicking a card starts
 * GeneratorActivity with the card's NAME and ID.
 */
package app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.GeneratorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateFragmentTest {
    /**
     * These mirror DateParser's TYPES and NAMES tables; a change there must be copied here.
     */
    private static final String[] IDS = {"Text", "Website", "Contact", "Content_clipboard", "Email", "Event", "Phone", "Geo", "Sms", "WiFi"};
    private static final String[] NAMES = {"Text", "Website", "Contact", "Clipboard", "Email", "Event", "Phone", "Location", "SMS", "WiFi"};

    @Test
    public void tenCardsEachOpenTheirGenerator() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CreateFragment fragment = new CreateFragment();
        Bundle args = new Bundle();
        args.putInt("param1", 0);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < IDS.length; i++) {
            list.scrollToPosition(i);
            // Idling the main looper lets the RecyclerView lay out the scrolled card; otherwise
            // the holder lookup can return null.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(i);
            assertEquals(NAMES[i], ((TextView) card.itemView.findViewById(R.id.tvName)).getText().toString());
            assertNotNull(((ImageView) card.itemView.findViewById(R.id.ivIcon)).getDrawable());
            card.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(GeneratorActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(NAMES[i], next.getStringExtra("NAME"));
            assertEquals(IDS[i], next.getStringExtra("ID"));
        }
    }
}
