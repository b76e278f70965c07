/*
 * Opens ResultActivity for one scan history row, passing the item's content, timestamp and format
 * as the QR_INFO, QR_DATE and FORMAT_CODE extras, and logs the content and format at debug level
 * under the ResultAdapter tag.
 */
package app.scan.result;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;

import model.ScanHistoryItem;

public class ResultClickListener implements View.OnClickListener{
    public final ScanHistoryItem item;
    public final ResultAdapter.ResultViewHolder holder;


    @Override
    public void onClick(View v) {
        Log.d(ResultAdapter.class.getSimpleName(), item.content);
        Intent intent = new Intent(holder.itemView.getContext(), ResultActivity.class); // chuyen trang content
        intent.putExtra("QR_INFO", item.content);
        intent.putExtra("QR_DATE", item.timestamp);
        intent.putExtra("FORMAT_CODE", item.format);
        Log.d(ResultAdapter.class.getSimpleName(), item.format);
        // Uses the row view's own context, so no separate context reference is kept.
        holder.itemView.getContext().startActivity(intent);
    }

    public ResultClickListener(ResultAdapter adapter, ScanHistoryItem item, ResultAdapter.ResultViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }
}
