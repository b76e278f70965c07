/*
 * Opens GeneratorActivity for one scan history card, passing the item's name and id as the NAME
 * and ID extras.
 */
package app.scan.result;

import android.content.Intent;
import android.view.View;

import com.ixletra.qrscanner.qrcodebarcode.activities.GeneratorActivity;

import model.ScanHistoryItem;

public class GeneratorClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final ScanHistoryItem item;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GeneratorActivity.class);
        // NEW_TASK lets the start succeed even when the adapter's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("NAME", item.name);
        intent.putExtra("ID", item.id);
        adapter.context.startActivity(intent);
    }

    public GeneratorClickListener(CardAdapter adapter, ScanHistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
