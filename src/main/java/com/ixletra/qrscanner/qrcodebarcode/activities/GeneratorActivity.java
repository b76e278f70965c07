/*
 * Turns a form for one kind of QR content into encoded text and hands it to the result screen.
 * onCreate reads the "ID" extra, inflates the matching form into fl and binds only that form's
 * fields, so the fields of the other forms stay null. The done item maps the same ID to a case
 * number, checks the input, builds the content (plain text, a geo:, sms:, mailto: or tel: string,
 * a WIFI: string, a VEVENT block or a contact bundle), encodes it with QrContentBuilder, may store
 * a history entry, starts ResultActivity and finishes. Event times flow from showDatePicker
 * through DatePickedListener and TimePickedListener, which share currentTime and write startTime
 * and endTime.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.ixletra.qrscanner.qrcodebarcode.R;

import storage.HistoryStore;

import androidx.appcompat.app.AppCompatActivity;

import encoder.QrContentBuilder;

import model.ScanHistoryItem;

import util.DateParser;

import java.text.DateFormat;
import java.util.Calendar;

public class GeneratorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Container that showLayout empties and then refills with the chosen form.
     */
    public ViewGroup fl;
    public TextView chooseHttps;
    /**
     * Form type from the launching intent, read in onCreate to pick the layout and again on done
     * to pick the encoding; a value that matches none of the known strings inflates no form.
     */
    public String ID;
    /**
     * Replaced on every done press; its contents feed both the history entry and the result
     * intent.
     */
    public QrContentBuilder qrContentBuilder;
    /**
     * Shared by the text, website, clipboard, event, phone and SMS forms. For SMS it holds the
     * phone number, and for Event it is the same view as edtEventName.
     */
    public EditText edt_value;
    public EditText edtFullName;
    public EditText edtOrg;
    public EditText edtPhone;
    public EditText edtEmail;
    public EditText edtNote;
    public EditText edtAddress;
    public EditText edtEmailAddress;
    public EditText edtSubject;
    public EditText edtBody;
    public EditText edtLat;
    public EditText edtLon;
    public EditText edtMsg;
    public EditText edtPassword;
    public Spinner spSecurity;
    public HistoryStore historyStore;
    /**
     * Calendar that the two picker listeners fill in; showDatePicker replaces it with a fresh
     * instance before each pick.
     */
    public Calendar currentTime;
    /**
     * Event bounds in epoch milliseconds. Done rejects the event only when startTime is later than
     * endTime, so equal times pass.
     */
    public long startTime;
    public long endTime;
    public TextView tvStart;
    public TextView tvEnd;
    public EditText edtEventName;
    public EditText edtLocation;
    public EditText edtDescription;
    public SwitchCompat swHidden;

    public EditText edtSSIS;
    /**
     * Kept so that onDestroy can unregister it; it stays null for every form except the clipboard
     * one.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipListener;


    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_generator);
        // Makes the layout's toolbar the action bar, so the title and up button set below, and the
        // title set again in showLayout, appear on it.
        getDelegate().setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("NAME"));
        }
        // Created once per screen and used only when done saves a generated code.
        historyStore = new HistoryStore(getApplicationContext());
        this.fl = findViewById(R.id.fl_content);
        this.ID = getIntent().getStringExtra("ID");
        // The ID extra is a precondition: equals is called on it directly, so a launch without it
        // fails with a NullPointerException.
        if (this.ID.equals("Text")) {
            showLayout(R.layout.text_generator);
            this.edt_value = findViewById(R.id.edt_value);
            this.edt_value.requestFocus();
        } else if (this.ID.equals("Website")) {
            showLayout(R.layout.website_generator);
            this.edt_value = findViewById(R.id.edt_website);
            this.edt_value.requestFocus();
            // Both shortcuts replace the whole field with a scheme prefix; see onClick.
            this.chooseHttps = findViewById(R.id.tvChooseHttps);
            TextView chooseHttp = findViewById(R.id.tvChooseHttp);
            chooseHttp.setOnClickListener(this);
            this.chooseHttps.setOnClickListener(this);
        } else if (this.ID.equals("Contact")) {
            showLayout(R.layout.contact_generator);
            this.edtFullName = findViewById(R.id.edtFullName);
            this.edtFullName.requestFocus();
            this.edtOrg = findViewById(R.id.edtOrg);
            this.edtAddress = findViewById(R.id.edtAddress);
            this.edtPhone = findViewById(R.id.edtPhone);
            this.edtEmail = findViewById(R.id.edtEmail);
            this.edtNote = findViewById(R.id.edtNote);
        } else if (this.ID.equals("Content_clipboard")) {
            showLayout(R.layout.clipboard_generator);
            this.edt_value = findViewById(R.id.edt_clipboard);
            this.edt_value.requestFocus();
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            this.clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    // A clip without text, such as a link or a file, leaves the field as it is.
                    CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                    if (text != null) {
                        GeneratorActivity.this.edt_value.setText(text.toString());
                    }
                }
            };
            // Registered only for the clipboard form. From here on, each new clip that has text
            // overwrites whatever is in the field, including typed input.
            clipboard.addPrimaryClipChangedListener(this.clipListener);
        } else if (this.ID.equals("Email")) {
            showLayout(R.layout.email_generator);
            this.edtEmailAddress = findViewById(R.id.edtEmail);
            this.edtEmailAddress.requestFocus();
            this.edtSubject = findViewById(R.id.edtSubject);
            this.edtBody = findViewById(R.id.edtBody);
        } else if (this.ID.equals("Event")) {
            showLayout(R.layout.event_generator);
            this.edt_value = findViewById(R.id.edtEventName);
            this.edt_value.requestFocus();
            // Both rows go through onClick to showDatePicker, with type 0 for the start and 1 for
            // the end.
            findViewById(R.id.rlStartTime).setOnClickListener(this);
            findViewById(R.id.rlEndTime).setOnClickListener(this);
            this.tvStart = findViewById(R.id.tvStart);
            this.tvEnd = findViewById(R.id.tvEnd);
            // The labels show startTime and endTime, which start at now and a day later; the date
            // and time pickers and the all-day switch change them.
            this.startTime = Calendar.getInstance().getTimeInMillis();
            // Example: a start of 1,000,000 ms gives an end of 87,400,000 ms, since DAY_IN_MILLIS
            // is 86,400,000.
            this.endTime = this.startTime + DateUtils.DAY_IN_MILLIS;
            this.tvStart.setText(DateFormat.getDateTimeInstance().format(this.startTime));
            ((SwitchCompat) findViewById(R.id.swAllDay)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    boolean enabled;
                    // Turning all-day on resets both times and labels to a span from now to one
                    // day later and locks the labels. Turning it off only unlocks them.
                    if (isChecked) {
                        // All-day event: start now and end one day later
                        GeneratorActivity.this.startTime = Calendar.getInstance().getTimeInMillis();
                        GeneratorActivity.this.endTime = GeneratorActivity.this.startTime + DateUtils.DAY_IN_MILLIS;
                        GeneratorActivity.this.tvStart.setText(DateFormat.getDateTimeInstance().format(GeneratorActivity.this.startTime));
                        GeneratorActivity.this.tvEnd.setText(DateFormat.getDateTimeInstance().format(GeneratorActivity.this.endTime));
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                    // Only the two labels change state; the click listeners on rlStartTime and
                    // rlEndTime are left in place.
                    GeneratorActivity.this.tvStart.setEnabled(enabled);
                    GeneratorActivity.this.tvEnd.setEnabled(enabled);
                }
            });
            // Set before any toggle can happen, so both labels show the default span when the form
            // opens.
            this.tvEnd.setText(DateFormat.getDateTimeInstance().format(this.endTime));
            // This is the same view as edt_value above, so either reference reads the event name.
            this.edtEventName = findViewById(R.id.edtEventName);
            this.edtLocation = findViewById(R.id.edtLocation);
            this.edtDescription = findViewById(R.id.edtDescription);
        } else if (this.ID.equals("Phone")) {
            showLayout(R.layout.phone_generator);
            this.edt_value = findViewById(R.id.edtPhone);
            this.edt_value.requestFocus();
        } else if (this.ID.equals("Geo")) {
            // Latitude and longitude stay plain text until done parses them.
            showLayout(R.layout.geo_generator);
            this.edtLat = findViewById(R.id.edtLat);
            this.edtLat.requestFocus();
            this.edtLon = findViewById(R.id.edtLon);
        } else if (this.ID.equals("Sms")) {
            showLayout(R.layout.sms_generator);
            this.edt_value = findViewById(R.id.edtPhone);
            this.edt_value.requestFocus();
            this.edtMsg = findViewById(R.id.edtMsg);
        } else if (this.ID.equals("WiFi")) {
            showLayout(R.layout.wifi_generator);
            this.edtSSIS = findViewById(R.id.edtSSIS);
            this.edtSSIS.requestFocus();
            this.edtPassword = findViewById(R.id.edtPassword);
            this.swHidden = findViewById(R.id.swHidden);
            this.spSecurity = findViewById(R.id.spSecurity);
            // The adapter's positions 0, 1 and 2 are what done reads back through
            // getSelectedItemId to choose WPA, WEP or nopass, so reordering this array changes
            // that mapping.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"WPA/WPA2", "WEP", "No password"});
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spSecurity.setAdapter(arrayAdapter);
        }
    }

    /**
     * Replaces whatever is in fl with a new instance of the layout. Inflating with fl as parent
     * but without attaching lets fl's layout params apply before addView attaches the view. It
     * also sets the NAME extra as title again, so it relies on the action bar set up in onCreate.
     */
    public final void showLayout(int layout) {
        getSupportActionBar().setTitle(getIntent().getStringExtra("NAME"));
        this.fl.removeAllViews();
        this.fl.addView(getLayoutInflater().inflate(layout, this.fl, false));
    }

    /**
     * Only the event rows and the website shortcuts reach this method, since onCreate registers it
     * on nothing else; any other id falls to default and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlEndTime:
                showDatePicker(this.tvEnd, 1);
                return;
            case R.id.rlStartTime:
                showDatePicker(this.tvStart, 0);
                return;
            case R.id.tvChooseHttp:
                // Sets the field to the bare prefix and discards any text already typed.
                this.edt_value.setText("http://");
                return;
            case R.id.tvChooseHttps:
                this.edt_value.setText("https://");
                return;
            default:
        }
    }

    /**
     * Home closes the screen, done runs the generation below, and any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        String security;
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id != R.id.action_done) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // Map the generator type to the case handled below
            int contentType = -1;
            // An unknown ID keeps -1 and reaches the default branch below, so no new builder is
            // made.
            switch (this.ID) {
                case "Contact":
                    contentType = 0;
                    break;
                case "Website":
                    contentType = 1;
                    break;
                case "Geo":
                    contentType = 2;
                    break;
                case "Sms":
                    contentType = 3;
                    break;
                case "Text":
                    contentType = 4;
                    break;
                case "WiFi":
                    contentType = 5;
                    break;
                case "Email":
                    contentType = 6;
                    break;
                case "Event":
                    contentType = 7;
                    break;
                case "Phone":
                    contentType = 8;
                    break;
                case "Content_clipboard":
                    contentType = 9;
                    break;
                default:
                    break;
            }
            // Each case either shows a toast and returns true, which keeps the form open for
            // correction, or builds a new QrContentBuilder and breaks to the history and result
            // steps. An encoding exception is only printed, so the result screen still opens with
            // the built contents.
            switch (contentType) {
                case 0:
                    String fullName = this.edtFullName.getText().toString();
                    String org = this.edtOrg.getText().toString();
                    String address = this.edtAddress.getText().toString();
                    String phone = this.edtPhone.getText().toString();
                    String email = this.edtEmail.getText().toString();
                    String note = this.edtNote.getText().toString();
                    // Name and phone are both required, although the message names only the
                    // full-name field; organisation, address, email and notes may be empty.
                    if (fullName.equals("") || phone.equals("")) {
                        String message = getResources().getString(R.string.please_enter_info) + " : " + getResources().getString(R.string.fullname_contact);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("name", fullName);
                    bundle.putString("company", org);
                    bundle.putString("postal", address);
                    bundle.putString("phone", phone);
                    bundle.putString("email", email);
                    bundle.putString("notes", note);
                    // Contact fields go in the bundle under CONTACT_TYPE with an empty contents
                    // string, while every other case passes a finished string under TEXT_TYPE. The
                    // size is 300 dp run through DateParser.dpToPx and truncated to int.
                    this.qrContentBuilder = new QrContentBuilder("", bundle, "CONTACT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                // Website, text and clipboard input are all encoded as typed, so a website entered
                // without a scheme is still encoded.
                case 1:
                case 4:
                case 9:
                    if (this.edt_value.getText().toString().equals("")) {
                        String message = getResources().getString(R.string.please_enter_info);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    this.qrContentBuilder = new QrContentBuilder(this.edt_value.getText().toString(), null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                case 2:
                    float latitude;
                    float longitude;
                    // Float.parseFloat throws on empty or non-numeric text, so a blank or
                    // malformed coordinate ends here with the error_input toast.
                    try {
                        latitude = Float.parseFloat(this.edtLat.getText().toString());
                        longitude = Float.parseFloat(this.edtLon.getText().toString());
                    } catch (Exception exception) {
                        String message = getResources().getString(R.string.error_input);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (!this.edtLat.getText().toString().equals("") && !this.edtLon.getText().toString().equals("")) {
                        Bundle geoBundle = new Bundle();
                        geoBundle.putFloat("LAT", latitude);
                        geoBundle.putFloat("LONG", longitude);
                        // The string is built from the parsed floats, not from the typed text, so
                        // an input of 51.50 appears as 51.5; the bundle carries the same two
                        // values.
                        this.qrContentBuilder = new QrContentBuilder("geo:" + latitude + "," + longitude, geoBundle, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                        try {
                            this.qrContentBuilder.encode();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        break;
                    } else {
                        String message = getResources().getString(R.string.please_enter_info);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                case 3:
                    if (this.edt_value.getText().toString().equals("")) {
                        String message = getResources().getString(R.string.please_enter_info);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Number and message are joined as typed. Example: number 555 and message hi
                    // give sms:555?body=hi, and an empty message leaves a trailing ?body=.
                    this.qrContentBuilder = new QrContentBuilder("sms:" + this.edt_value.getText().toString() + "?body=" + this.edtMsg.getText().toString(), null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                case 5:
                    // Only the network name is required; the password may be empty.
                    if (this.edtSSIS.getText().toString().equals("")) {
                        String message = getResources().getString(R.string.please_enter_info);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Example: the second entry, WEP, has id 1 and yields T:WEP, and the third
                    // entry yields nopass.
                    if (this.spSecurity.getSelectedItemId() == 0) {
                        security = "WPA";
                    } else if (this.spSecurity.getSelectedItemId() == 1) {
                        security = "WEP";
                    } else {
                        security = "nopass";
                    }
                    // H: takes the switch state as the text true or false. Example: name Home,
                    // WPA, password abc, not hidden gives WIFI:S:Home;T:WPA;P:abc;H:false.
                    this.qrContentBuilder = new QrContentBuilder("WIFI:S:" + this.edtSSIS.getText().toString() + ";T:" + security + ";P:" + this.edtPassword.getText().toString() + ";H:" + this.swHidden.isChecked(), null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                case 6:
                    String emailAddress = this.edtEmailAddress.getText().toString();
                    String subject = this.edtSubject.getText().toString();
                    String body = this.edtBody.getText().toString();
                    // Only the address is required; an empty subject or body is still appended
                    // with its key.
                    if (emailAddress.equals("")) {
                        String message = getResources().getString(R.string.please_enter_info);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    this.qrContentBuilder = new QrContentBuilder("mailto:" + emailAddress + "?subject=" + subject + "&body=" + body, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                case 7:
                    // Only the order of the times is checked; an empty name, location or
                    // description still produces an event.
                    if (this.startTime > this.endTime) {
                        String message = getResources().getString(R.string.please_check_time);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Each field sits on its own line between BEGIN:VEVENT and END:VEVENT, with
                    // both times formatted by DateParser.formatEventTime and followed by a Z.
                    String event = "BEGIN:VEVENT\nSUMMARY:" + this.edtEventName.getText().toString() + "\nDTSTART:" + DateParser.formatEventTime(this.startTime) + "Z\nDTEND:" + DateParser.formatEventTime(this.endTime) + "Z\nLOCATION:" + this.edtLocation.getText().toString() + "\nDESCRIPTION:" + this.edtDescription.getText().toString() + "\nEND:VEVENT";
                    this.qrContentBuilder = new QrContentBuilder(event, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                case 8:
                    // The URI is built before the empty check but is used only when the number is
                    // not empty.
                    String phoneUri = "tel:" + this.edt_value.getText().toString();
                    if (this.edt_value.getText().toString().equals("")) {
                        String message = getResources().getString(R.string.please_enter_info);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    this.qrContentBuilder = new QrContentBuilder(phoneUri, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0f, this));
                    try {
                        this.qrContentBuilder.encode();
                        break;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                default:
                    break;
            }
            // History is written only when toHistoryItem returns an item, but the result
            // screen opens regardless. The stored time and QR_DATE come from separate clock reads
            // and can differ slightly.
            ScanHistoryItem historyItem = DateParser.toHistoryItem(this.ID, this);
            if (historyItem != null) {
                historyItem.timestamp = System.currentTimeMillis();
                historyItem.content = this.qrContentBuilder.contents;
                historyItem.format = "QR_CODE";
                historyItem.generated = true;
                this.historyStore.save(historyItem);
            }
            // The result screen receives the encoded contents and a creation time. Finishing
            // removes this form from the back stack, so going back from the result skips it.
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("QR_INFO", this.qrContentBuilder.contents);
            intent.putExtra("QR_DATE", System.currentTimeMillis());
            startActivity(intent);
            finish();
            return true;
        }
    }

    /**
     * Starts the two-step pick: a date dialog opened on today, then, from DatePickedListener, a
     * time dialog opened on the current hour and minute. The type and tvTime values are passed
     * along so the time step knows which bound to write and which label to update.
     */
    public void showDatePicker(TextView tvTime, int type) {
        // A fresh Calendar for each pick. Cancelling the time dialog leaves this calendar's date
        // changed but leaves startTime and endTime untouched.
        this.currentTime = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        DatePickedListener datePickedListener = new DatePickedListener(this, type, tvTime, calendar);
        new DatePickerDialog(this, datePickedListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clipboard service would otherwise keep this finished screen alive.
        if (this.clipListener != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(this.clipListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the done item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.generator_menu, menu);
        return true;
    }

}
