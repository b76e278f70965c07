/*
 * Carries out the action chosen on a scan result row by switching on the item's action string,
 * mostly by handing off to other apps through intents: dialer, calendar, contacts, maps, email,
 * SMS, browser, clipboard or share sheet. Each branch takes its input from the owning
 * ActionAdapter, either the raw content string or result.text, and splits it by hand on separators
 * such as ';', ':', '?', '&' and '='. Most branches wrap parsing and launching in a try block that
 * turns any exception into a short toast; an action string matching no case does nothing.
 */
package app.scan.result;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.ixletra.qrscanner.qrcodebarcode.R;

import util.DateParser;

import model.ActionItem;

public class ResultActionListener implements View.OnClickListener{

    /**
     * Source of the context used to start activities and of the content and result text that each
     * action parses.
     */
    public final ActionAdapter adapter;
    public final ActionItem action;


    @Override
    public void onClick(View v) {
        switch (action.action){
            case "ADD_EVENT":
                String text = adapter.result.text;
                String description="";
                String title="";
                String location="";
                long startDate, endDate;

                // event text is read as alternating "key:value" tokens
                text = text.replace("\n",":");
                String[] attrs = text.split(":");
                startDate = 0;
                endDate = 0;


                // Stopping one short of the end means every key read has a following value token;
                // keys match in any case. Example: 'SUMMARY:Party\nLOCATION:Hall' becomes tokens
                // SUMMARY, Party, LOCATION, Hall, giving title Party and location Hall. A value
                // holding its own colon is cut at it, and a missing DTSTART or DTEND leaves that
                // time at 0.
                for(int i=0; i< attrs.length - 1; i++){
                    if(attrs[i].toLowerCase().equals("summary")){
                        title = attrs[i+1];
                    }
                    if(attrs[i].toLowerCase().equals("dtstart")){
                        // The trailing Z is stripped before DateParser sees the value, and the
                        // same is done for DTEND.
                        startDate = DateParser.parse(attrs[i+1].replace("Z",""));
                    }
                    if(attrs[i].toLowerCase().equals("dtend")){
                        endDate = DateParser.parse(attrs[i+1].replace("Z",""));
                    }
                    if(attrs[i].toLowerCase().equals("location")){
                        location = attrs[i+1];
                    }
                    if(attrs[i].toLowerCase().equals("description")){
                        description = attrs[i+1];
                    }
                }
                // ACTION_EDIT on the event item type opens a calendar editor prefilled with the
                // parsed fields.
                Intent eventCal = new Intent(Intent.ACTION_EDIT).setType("vnd.android.cursor.item/event");
                eventCal.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate);
                eventCal.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate);
                eventCal.putExtra(CalendarContract.Events.TITLE, title);
                eventCal.putExtra(CalendarContract.Events.DESCRIPTION, description);
                eventCal.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
                adapter.context.startActivity(eventCal);
                break;
            case "SHOW_MAP":
                try {
                    // The whole content is parsed as a URI, so it must already be one an installed
                    // app can view; a failed start is shown as a toast.
                    String address2Map = adapter.content;
                    Intent map = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(address2Map));

                    adapter.context.startActivity(map);
                } catch (Exception e){
                    Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case "GET_DIRECTIONS":
                String geoCode = adapter.content;
                try {
                    // Takes the text after the first colon as 'lat,lng'. Example: 'geo:12.5,45.1'
                    // gives q=12.5,45.1&mode=b. A missing colon or comma throws an index error,
                    // and a failed start, such as when Google Maps is absent since setPackage
                    // restricts the target, both end in the error toast.
                    String[] sub = geoCode.split(":");
                    String[] code = sub[1].split(",");
                    Uri gmmIntentUri = Uri.parse("google.navigation:q="+ code[0]+","+code[1]+"&mode=b");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    adapter.context.startActivity(mapIntent);
                }catch (Exception e){
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "CALL":
                String phone = adapter.result.text;
                // 'tel:123' becomes '123'; fromParts encodes the number, and ACTION_DIAL only
                // fills in the dialer without placing the call.
                phone = phone.replace("tel:","");
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                adapter.context.startActivity(call);
                break;
            case "CALL_IN_CONTACT":
                // The content is split on ";" into contact fields. The first field containing "TEL:"
                // or "tel:" dials the text between its first and second colon.
                String[] attrsCall = adapter.content.split(";");
                for(int i=0; i<attrsCall.length; i++) {
                    if ((attrsCall[i].contains("TEL:") || attrsCall[i].contains("tel:"))) {
                        // Example: content 'MECARD:N:Doe;TEL:123;;' yields field 'TEL:123' and
                        // phone '123'. The inner break leaves only the loop, so at most one dial
                        // intent starts.
                        phone = attrsCall[i].split(":")[1];
                        Intent callC = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                        adapter.context.startActivity(callC);
                        break;
                    }
                }
                break;
            case "COPY":
                ClipboardManager clipCP = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies result.text, not the raw content, then confirms with a toast.
                ClipData clipDataCP = ClipData.newPlainText("Copy",adapter.result.text);
                clipCP.setPrimaryClip(clipDataCP);
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            case "COPY_PASS":
                String wifi = adapter.content;
                try {
                    // Relies on the password being the third ';' field. Example:
                    // 'WIFI:S:Home;T:WPA;P:abc;;' splits into 'WIFI:S:Home', 'T:WPA', 'P:abc', and
                    // the text after the first colon of the third gives 'abc'. Fields in another
                    // order copy whatever the third field holds, and too few fields throw into the
                    // error toast.
                    String[] attrsC = wifi.split(";");
                    String wifiPass = attrsC[2].split(":")[1];
                    ClipboardManager clipboardCP = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipDataCPass = ClipData.newPlainText("Copy", wifiPass);
                    clipboardCP.setPrimaryClip(clipDataCPass);
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "WEB_SEARCH":
                try {
                    Intent search = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/search?q=" + Uri.encode(adapter.result.text)));
                    adapter.context.startActivity(search);
                } catch (Exception e){
                    Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "SEND_EMAIL":
                String message = adapter.content;
                try {
                    // Example: 'mailto:ADDR?subject=Hi&body=Yo' gives recipient ADDR from the text
                    // after the first colon, then subject Hi and body Yo. Parameters are taken by
                    // position, not by name: the first is the subject and the second the body.
                    String[] parts = message.split("\\?");
                    String[] emails = parts[0].split(":");
                    // A missing query, parameter or value gives an empty subject or body.
                    String query = parts.length > 1 ? parts[1] : "";
                    String[] params = query.split("&");
                    // The -1 limit keeps a trailing empty value, so 'subject=' yields an empty
                    // subject rather than a one-element array.
                    String[] subjectParam = params[0].split("=", -1);
                    String[] bodyParam = params.length > 1 ? params[1].split("=", -1) : new String[]{"", ""};
                    String subject = subjectParam.length > 1 ? subjectParam[1] : "";
                    String body = bodyParam[1];

                    // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the
                    // address goes in EXTRA_EMAIL as a one-element array.
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setData(Uri.parse("mailto:"));
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[1]});
                    email.putExtra(Intent.EXTRA_SUBJECT, subject);
                    email.putExtra(Intent.EXTRA_TEXT, body);
                    email.resolveActivity(adapter.context.getPackageManager());
                    adapter.context.startActivity(email);
                }catch (Exception e){
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.error) + " : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "SEND_EMAIL_CONTACT":
                String[] attrsE = adapter.content.split(";");
                for(int i=0; i<attrsE.length; i++) {
                    // The first field containing 'EMAIL:' or 'email:' supplies the address after
                    // its first colon; the return then ends onClick, so the cannot-send toast
                    // shows only when no field matches.
                    if (attrsE[i].contains("EMAIL:") || attrsE[i].contains("email:")) {
                        try {
                            String emailSend = attrsE[i].split(":")[1];
                            Intent emailSC = new Intent(Intent.ACTION_SENDTO);
                            emailSC.setData(Uri.parse("mailto:"));
                            emailSC.putExtra(Intent.EXTRA_EMAIL, new String[]{emailSend});
                            if (emailSC.resolveActivity(adapter.context.getPackageManager()) != null) {
                                adapter.context.startActivity(emailSC);
                            } else {
                                adapter.context.startActivity(emailSC);
                            }
                        }catch (Exception e){
                            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.error) + " : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.cannot_send_email), Toast.LENGTH_SHORT).show();
                break;
            case "SMS":
                String sms = adapter.content;
                try {
                    String number;
                    String bodySMS;
                    // Example: 'sms:123?body=Hi' gives number 123 from the text after the first
                    // colon and body Hi from the text after the first '='. Content without '?'
                    // makes parts[1] throw into the error toast, and a body containing '=' is cut
                    // there.
                    String[] parts = sms.split("\\?");
                    String[] phoneNumber = parts[0].split(":");
                    String query = parts[1];
                    String[] params = query.split("=");
                    bodySMS = params[1];
                    number = phoneNumber[1];
                    Uri uri = Uri.parse("smsto:" + number);
                    Intent sendTo = new Intent(Intent.ACTION_SENDTO, uri);
                    sendTo.putExtra("sms_body", bodySMS);
                    adapter.context.startActivity(sendTo);
                }
                catch (Exception e){
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "ADD_CONTACT":
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                // Prefills a new contact with an empty name and the result text as its phone. The
                // cast requires the adapter's context to be an Activity, and request code 1 is
                // used for the result.
                intent.putExtra(ContactsContract.Intents.Insert.NAME, "")
                        .putExtra(ContactsContract.Intents.Insert.PHONE, adapter.result.text);
                ((Activity) adapter.context).startActivityForResult(intent, 1);
                break;
            case "OPEN_LINK":
                try {
                    String url = adapter.result.text;
                    Intent openLink = new Intent(Intent.ACTION_VIEW);
                    // The text is viewed as a URI as it stands; if no app can handle it, the start
                    // failure is shown as a toast.
                    openLink.setData(Uri.parse(url));
                    adapter.context.startActivity(openLink);
                }catch ( Exception e ) {
                    Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "ADD_CONTACT_CONTACT":
                try {
                    String name = "";
                    phone = "";
                    // Example: 'MECARD:N:Doe;TEL:123;;' gives field 'MECARD:N:Doe', whose third
                    // colon part is the name Doe, and field 'TEL:123', whose second part is phone
                    // 123. Later matching fields overwrite earlier ones, and fields not found
                    // leave empty values.
                    String[] attrs3 = adapter.content.split(";");
                    for (int i = 0; i < attrs3.length; i++) {
                        if ((attrs3[i].contains("TEL:") || attrs3[i].contains("tel:"))) {
                            phone = attrs3[i].split(":")[1];
                        }
                        if (attrs3[i].contains(":N:") || attrs3[i].contains(":n:")) {
                            name = attrs3[i].split(":")[2];
                        }
                    }
                    // Same insert intent as ADD_CONTACT, so the context must again be an Activity.
                    Intent intentContact = new Intent(ContactsContract.Intents.Insert.ACTION);
                    intentContact.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intentContact.putExtra(ContactsContract.Intents.Insert.NAME, name)
                            .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                    ((Activity) adapter.context).startActivityForResult(intentContact, 1);
                }catch (Exception e){
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "CONNECT":
                Toast.makeText(adapter.context, "Come soon", Toast.LENGTH_SHORT).show();
                break;
            case "SHARE":
                Intent intentShare = new Intent();
                intentShare.setAction(Intent.ACTION_SEND);
                intentShare.setType("text/plain");
                intentShare.putExtra(Intent.EXTRA_TEXT, adapter.result.text);
                // Wrapping in a chooser shows the app picker, titled with the share string, on
                // each share.
                adapter.context.startActivity(Intent.createChooser(intentShare, adapter.context.getString(R.string.share)));
                break;
        }
    }

    public ResultActionListener(ActionAdapter adapter, ActionItem action) {
        this.adapter = adapter;
        this.action = action;
    }
}
