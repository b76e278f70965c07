/*
 * Binds a list of ScanHistoryItem objects to RecyclerView rows that show a title, an icon and
 * readable text. On each bind the item's displayText is rebuilt from its raw content by type:
 * contact, geo, Wi-Fi, event, SMS and email strings are split on their separators into labelled
 * lines, and any other type shows the content unchanged. A parse error in a required field
 * restores the raw content, while a missing optional field is just left out. The list is held by
 * reference, and each row's click goes to a ResultClickListener built from the adapter, item and
 * holder.
 */
package app.scan.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.qrscanner.qrcodebarcode.R;

import model.ScanHistoryItem;
import util.DateParser;

import java.text.DateFormat;
import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    public ArrayList<ScanHistoryItem> items;

    /**
     * The context argument is not kept.
     */
    public ResultAdapter(ArrayList<ScanHistoryItem> dataList, Context context) {
        items = dataList;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder holder, int position) {
        ScanHistoryItem item = items.get(position);
        holder.nameView.setText(item.title);
        // Raw content is the default; each case clears it, rebuilds it, and sets it back to this
        // value if its parse throws. The result is stored on the item itself.
        item.displayText = item.content;
        switch (item.type) {
            case "Contact":
                try {
                    item.displayText = "";

                    // Content is split into ';' fields, e.g. "MECARD:N:Ann;TEL:123" gives
                    // "MECARD:N:Ann" and "TEL:123", which produce "Name: Ann" and "Phone: 123".
                    String[] parts = item.content.split(";");
                    for(int i = 0; i < parts.length; i++) {
                        if(parts[i].contains("MECARD:") || parts[i].toLowerCase().contains("mecard:")) {
                            // A MECARD field with fewer than three ':' pieces, such as
                            // "MECARD:Ann", throws here outside any inner try, so the outer catch
                            // restores the whole raw content.
                            String name = parts[i].split(":")[2];
                            item.displayText += "Name: " + name + "\n";
                        }
                        if(parts[i].contains("ADR:") || parts[i].toLowerCase().contains("adr:")) {
                            try {
                                // "ADR:" splits to just ["ADR"], so index 1 throws and the inner
                                // catch drops only this line while the other fields go on.
                                String address = parts[i].split(":")[1];
                                if(!address.equals("")) {
                                    item.displayText += "Address: " + address + "\n";
                                }
                            } catch (Exception ignored) { }
                        }
                        if(parts[i].contains("TEL:") || parts[i].toLowerCase().contains("tel:")) {
                            try {
                                String phone = parts[i].split(":")[1];
                                if(!phone.equals("")) {
                                    item.displayText += "Phone: " + phone + "\n";
                                }
                            } catch (Exception ignored) { }
                        }
                        if(parts[i].contains("EMAIL:") || parts[i].toLowerCase().contains("email:")) {
                            try {
                                String email = parts[i].split(":")[1];
                                if(!email.equals("")) {
                                    item.displayText += "Email: " + email + "\n";
                                }
                            } catch (Exception ignored) { }
                        }
                    }

                } catch (Exception e) {
                    item.displayText = item.content;
                }
                break;
            case "Geo":
                try {
                    item.displayText = "";
                    // "geo:48.85,2.35" gives "Latitude: 48.85" and "Longitude: 2.35"; a missing
                    // longitude is skipped, but content with no ':' throws at parts[1] and falls
                    // back to the raw text.
                    String[] parts = item.content.split(":");
                    String latitude = parts[1].split(",")[0];
                    item.displayText += "Latitude: " + latitude + "\n";
                    try {
                        String longitude = parts[1].split(",")[1];
                        item.displayText += "Longitude: " + longitude;
                    } catch (Exception e) { }
                } catch (Exception e) {
                    item.displayText = item.content;
                }
                break;
            case "WiFi":
                try {
                    item.displayText = "";
                    String[] parts = item.content.split(";");
                    // Fields are taken by position, whatever their keys: "WIFI:S:Home;T:WPA;P:pw"
                    // gives name Home from the first field, type WPA from the second and password
                    // pw from the third.
                    String name = parts[0].split(":")[2];
                    item.displayText += "Network name: " + name + "\n";
                    try {
                        String type = parts[1].split(":")[1];
                        item.displayText += "Type: " + type + "\n";
                    } catch (Exception e) { }
                    try {
                        String password = parts[2].split(":")[1];
                        if(!password.equals(""))
                            item.displayText += "Password: " + password;
                    } catch (Exception e) { }
                } catch (Exception e) {
                    item.displayText = item.content;
                }
                break;
            case "Event":
                try {
                    item.displayText = "";
                    // Newlines become ':' so each key and its value sit in adjacent elements:
                    // "SUMMARY:Party\nLOCATION:Hall" gives ["SUMMARY","Party","LOCATION","Hall"].
                    // A key in the last element makes parts[i + 1] throw, which restores the raw
                    // content.
                    String fixed = item.content.replace("\n", ":");
                    String[] parts = fixed.split(":");
                    String summary = "";
                    String description = "";
                    String location = "";
                    long dtstart_ms = 0;
                    long dtend_ms = 0;
                    for(int i = 0; i < parts.length; i++) {
                        if(parts[i].toLowerCase().equals("summary")) {
                            summary = parts[i + 1];
                        }
                        if(parts[i].toLowerCase().equals("dtstart")) {
                            // The 'Z' is stripped before DateParser.parse, and its long result is
                            // later formatted by DateFormat as milliseconds since the epoch.
                            dtstart_ms = DateParser.parse(parts[i + 1].replace("Z", ""));
                        }
                        if(parts[i].toLowerCase().equals("dtend")) {
                            dtend_ms = DateParser.parse(parts[i + 1].replace("Z", ""));
                        }
                        if(parts[i].toLowerCase().equals("location")) {
                            location = parts[i + 1];
                        }
                        if(parts[i].toLowerCase().equals("description")) {
                            description = parts[i + 1];
                        }
                    }
                    if(!summary.equals(""))
                        item.displayText += "Summary: " + summary + "\n";
                    if(!description.equals(""))
                        item.displayText += "Description: " + description + "\n";
                    // Start and End are always written; with no dtstart or dtend key the value
                    // stays 0, which formats as the epoch instant in the default locale and time
                    // zone.
                    String dtstart = DateFormat.getDateTimeInstance().format(dtstart_ms);
                    item.displayText += "Start: " + dtstart + "\n";
                    String dtend = DateFormat.getDateTimeInstance().format(dtend_ms);
                    item.displayText += "End: " + dtend + "\n";
                } catch (Exception e) {
                    item.displayText = item.content;
                }
                break;
            case "Sms":
                try {
                    item.displayText = "";
                    // split takes a regex, so '?' is escaped; "sms:123?body=Hi" gives "123" on one
                    // line and "Hi" after it, and a missing body part is skipped.
                    String[] parts = item.content.split("\\?");
                    String phone = parts[0].split(":")[1];
                    item.displayText += phone + "\n";
                    try {
                        String body = parts[1].split("=")[1];
                        item.displayText += body;
                    } catch (Exception e) { }
                } catch (Exception e) {
                    item.displayText = item.content;
                }
                break;
            case "Email":
                try {
                    item.displayText = "";
                    String[] parts = item.content.split("\\?");
                    // "mailto:x?subject=Hi&body=Yo" gives x, Hi and Yo on separate lines; subject
                    // and body are read from the first and second '&' pieces, not by their names.
                    String mailto = parts[0].split(":")[1];
                    item.displayText += mailto + "\n";
                    try {
                        String sub = parts[1].split("&")[0].split("=")[1];
                        item.displayText += sub + "\n";
                    } catch (Exception e) { }
                    try {
                        String body = parts[1].split("&")[1].split("=")[1];
                        item.displayText += body;
                    } catch (Exception e) { }
                } catch (Exception e) {
                    item.displayText = item.content;
                }
                break;
        }
        holder.contentView.setText(item.displayText);
        holder.iconView.setImageResource(item.iconRes);
        // Each bind attaches a new listener, replacing the one set for the item this recycled view
        // showed before.
        holder.itemView.setOnClickListener(new ResultClickListener(this, item, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three child views once per inflated row, so later binds reuse them.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView contentView;
        public ImageView iconView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            contentView = itemView.findViewById(R.id.tvContent);
            iconView = itemView.findViewById(R.id.ivIcon);
        }
    }
}
