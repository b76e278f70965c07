/*
 * Shows one scanned or generated code: it reads the text from the "QR_INFO" extra and the format
 * from "FORMAT_CODE", sorts the text into a type by searching for substrings, and from that type
 * builds both the action grid and the QrContentBuilder that encodes the image. The image, type,
 * content and date are shown, and only scans marked by "IS_SCAN" are saved to HistoryStore. Two
 * buttons share the image (first through MediaStore, otherwise through a cache file and
 * FileProvider) or save it under DCIM; on API 23 to 29 saving first asks for storage permission
 * with request code 888, and onRequestPermissionsResult continues from there. The back button goes
 * through an interstitial handled by ResultCallback, and a native ad loads when ads are enabled.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o_2;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdRequestFactory;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialHelper;
import app.ads.NativeAdDialogListener;

import app.permission.PermissionCompat;

import app.scan.result.ActionAdapter;

import com.google.zxing.BarcodeFormat;

import com.ixletra.qrscanner.qrcodebarcode.QrScanApplication;
import com.ixletra.qrscanner.qrcodebarcode.R;

import util.DateParser;

import encoder.QrContentBuilder;

import storage.HistoryStore;

import adloader.NativeAdLoader;

import model.ActionItem;
import model.ScanHistoryItem;

import ads.AdClientFactory;
import ads.AdRequestConverter;
import ads.AdapterCreator;
import ads.FallbackLoader;
import ads.FallbackLoaderDelegate;
import ads.LoaderBuilderTask;
import ads.NativeListenerWrapper;
import ads.NativeLoaderBuilder;
import ads.SessionIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;

/**
 * ResultActivity displays the output of a QR/Barcode scan or generated
 * barcode with the following features:
 * <ul>
 *   <li>QR bitmap display</li>
 *   <li>Content type detection</li>
 *   <li>Action buttons (share/save) based on content type</li>
 *   <li>Save to history/recent</li>
 * </ul>
 *
 */
public class ResultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Cleared and refilled in onCreate, then handed to ActionAdapter, which draws one grid cell
     * for each entry.
     */
    public ArrayList<ActionItem> actionItems;
    public ImageView qrImageView;
    /**
     * Stays null when encoding fails; onClick checks for this before sharing or saving.
     */
    public Bitmap qrBitmap;

    /**
     * Raw text from the "QR_INFO" extra; onCreate needs it to be non-null because the type
     * detection calls contains on it.
     */
    public String resultContent;

    public HistoryStore historyStore;

    /**
     * Color resource ids picked by index in onCreate, so reordering this array changes which color
     * each action button gets.
     */
    public int[] actionColors = {
        R.color.blue_100,
        R.color.blue_300,
        R.color.red_100,
        R.color.red_500,
        R.color.green_100,
        R.color.green_500,
        android.R.color.holo_green_dark,
        android.R.color.holo_orange_light,
        android.R.color.holo_blue_dark,
        android.R.color.holo_purple
    };

    /**
     * Starts at 0, so the first share tap always passes the 800 ms check because elapsedRealtime
     * has been counting since boot.
     */
    public long lastActionClickTime = 0L; // Timestamp for tracking last action click

    /**
     * Initializes the activity, sets up result data (content, type),
     * populates the UI with QR bitmap and actions based on detected content type,
     * and handles history saving and ad display.
     *
     * @param savedInstanceState The saved state if any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionItems = new ArrayList<>();

        setContentView(R.layout.activity_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // Configure the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.result));
        }
        qrImageView = findViewById(R.id.qr_image);

        historyStore = new HistoryStore(getApplicationContext());
        resultContent = getIntent().getStringExtra("QR_INFO");
        // getExtras must be non-null here, but FORMAT_CODE may be missing, which keeps the default
        // QR_CODE format below.
        String format = getIntent().getExtras().getString("FORMAT_CODE");

        // Determine result type from content
        String resultType = "Text"; // Default type
        // Order matters because the first match wins: a vCard that has a URL field contains both
        // "VCARD" and "https:" and becomes Contact, and a WiFi string with "http:" in it becomes
        // WiFi, not Website.
        if (resultContent.contains("geo:")) {
            resultType = "Geo";
        } else if (resultContent.contains("BEGIN:VEVENT")) {
            resultType = "Event";
        } else if (resultContent.contains("VCARD") || resultContent.contains("MECARD")) {
            resultType = "Contact";
        } else if (resultContent.contains("WIFI:")) {
            resultType = "WiFi";
        } else if (resultContent.contains("https:") || resultContent.contains("http:")) {
            resultType = "Website";
        } else if (resultContent.contains("tel:")) {
            resultType = "Phone";
        } else if (resultContent.contains("sms:")) {
            resultType = "Sms";
        } else if (resultContent.contains("mailto:")) {
            resultType = "Email";
        }

        // Initialize common action items
        actionItems.clear();
        // Every type starts with SHARE and COPY, so they always take the first two grid cells.
        actionItems.add(new ActionItem("SHARE", getString(R.string.share), R.drawable.ic_baseline_share_24, actionColors[6]));
        actionItems.add(new ActionItem("COPY", getString(R.string.copy), R.drawable.ic_baseline_copy_all_24, actionColors[7]));

        // Add specific actions based on content type
        QrContentBuilder qrContentBuilder;
        // Each case adds that type's extra actions and picks the builder's type string:
        // LOCATION_TYPE, EMAIL_TYPE, PHONE_TYPE or SMS_TYPE for the matching types and TEXT_TYPE
        // for all others, with the size worked out from 300 dp.
        switch (resultType) {
            case "Geo":
                actionItems.add(new ActionItem("SHOW_MAP", getString(R.string.show_map), R.drawable.ic_baseline_map_24, actionColors[2]));
                actionItems.add(new ActionItem("GET_DIRECTIONS", getString(R.string.get_direction), R.drawable.ic_baseline_directions_24, actionColors[3]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "LOCATION_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Event":
                actionItems.add(new ActionItem("ADD_EVENT", getString(R.string.add_event), R.drawable.ic_add_event_24, actionColors[4]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Contact":
                actionItems.add(new ActionItem("SEND_EMAIL_CONTACT", getString(R.string.send_email), R.drawable.ic_baseline_email_24, actionColors[3]));
                actionItems.add(new ActionItem("ADD_CONTACT_CONTACT", getString(R.string.add_contact), R.drawable.ic_contact_add_24, actionColors[4]));
                actionItems.add(new ActionItem("CALL_IN_CONTACT", getString(R.string.call), R.drawable.ic_baseline_call_24, actionColors[5]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Email":
                actionItems.add(new ActionItem("SEND_EMAIL", getString(R.string.send_email), R.drawable.ic_baseline_email_24, actionColors[3]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "EMAIL_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Phone":
                actionItems.add(new ActionItem("CALL", getString(R.string.call), R.drawable.ic_baseline_call_24, actionColors[5]));
                actionItems.add(new ActionItem("ADD_CONTACT", getString(R.string.add_contact), R.drawable.ic_contact_add_24, actionColors[0]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "PHONE_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Sms":
                actionItems.add(new ActionItem("SMS", getString(R.string.send_sms), R.drawable.ic_baseline_sms_24, actionColors[2]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "SMS_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Text": 
                actionItems.add(new ActionItem("WEB_SEARCH", getString(R.string.web_search), R.drawable.ic_baseline_search_24, actionColors[0]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Website":
                actionItems.add(new ActionItem("OPEN_LINK", getString(R.string.open), R.drawable.ic_baseline_open_in_browser_24, actionColors[1]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "WiFi":
                actionItems.add(new ActionItem("COPY_PASS", getString(R.string.copy_password), R.drawable.ic_baseline_pass_copy_24, actionColors[3]));
                qrContentBuilder = new QrContentBuilder(resultContent, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            case "Content_clipboard":
                actionItems.add(new ActionItem("WEB_SEARCH", getString(R.string.web_search), R.drawable.ic_baseline_search_24, actionColors[0])); // Search option
                qrContentBuilder = new QrContentBuilder(resultContent, null, "TEXT_TYPE", (int) DateParser.dpToPx(300.0F, this));
                break;
            default: throw new IllegalStateException("Unexpected value: " + resultType);
        }

        // Parse format and set QR code image
        BarcodeFormat barcodeFormat = BarcodeFormat.valueOf("QR_CODE"); // Default format

        // Without a format, or with "QR_CODE", the default is kept. Any other value must match a
        // BarcodeFormat constant exactly, or valueOf throws IllegalArgumentException.
        if (format != null && !format.equals("QR_CODE")) {
            barcodeFormat = BarcodeFormat.valueOf(format);
        }
        // The format has to be on the builder before encodeAsBitmap runs, because encoding reads
        // it from there.
        qrContentBuilder.barcodeFormat = barcodeFormat;

        try {
            // Any encoding failure is only printed, so qrBitmap stays null and the image view
            // below shows nothing.
            qrBitmap = qrContentBuilder.encodeAsBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        qrImageView.setImageBitmap(qrBitmap);

        // Display result type and content
        TextView tvResultType = findViewById(R.id.tvType);
        tvResultType.setText(resultType);

        TextView tvDate = findViewById(R.id.tvDateTime);
        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(resultContent);

        findViewById(R.id.action_1).setOnClickListener(this);
        findViewById(R.id.action_2).setOnClickListener(this);

        // Show formatted date
        String date = DateFormat.getDateTimeInstance().format(getIntent().getLongExtra("QR_DATE", System.currentTimeMillis()));
        tvDate.setText(date);

        // Save scan to history if it comes from a scan
        ScanHistoryItem historyItem = DateParser.toHistoryItem(resultType, this);
        // Only results marked as scans are saved here; generated codes arrive with IS_SCAN false
        // or missing and are skipped.
        boolean isScan = getIntent().getExtras().getBoolean("IS_SCAN", false);
        if (historyItem != null && isScan) {
            historyItem.timestamp = System.currentTimeMillis();
            // Saves the builder's contents field instead of the raw intent string, and saves the
            // format extra as given, which may be null.
            historyItem.content = qrContentBuilder.contents;
            historyItem.generated = false;
            historyItem.format = format;
            historyStore.save(historyItem);
        }

        // Setup RecyclerView for action items
        RecyclerView recyclerViewAction = findViewById(R.id.recyclerViewAction);
        // The adapter gets the raw content and the builder so that each action can act on the
        // scanned data.
        ActionAdapter adapter = new ActionAdapter(actionItems, ResultActivity.this, resultContent, qrContentBuilder);
        // Four columns: Contact has five actions (SHARE, COPY and three more), so it fills one row
        // of four plus a second row with one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(ResultActivity.this, 4);
        recyclerViewAction.setLayoutManager(layoutManager);
        recyclerViewAction.setAdapter(adapter);

        // Passed to the native ad dialog listener below.
        InterstitialAdManager adManager = new InterstitialAdManager();

        if (QrScanApplication.adsEnabled){
            AdClientFactory factory = SessionIds.instance.clientFactory;
            AdapterCreator config = new AdapterCreator();
            // When ads are enabled, a native ad loader is set up here with a
            // NativeAdDialogListener as its native listener.
            NativeLoaderBuilder nativeAds = (NativeLoaderBuilder) new LoaderBuilderTask(factory, ResultActivity.this, "ca-app-pub-0000000000000000/0000000000", config)
                    .execute(this, false);
            NativeAdDialogListener nativeAdDialogListener = new NativeAdDialogListener(adManager, null, ResultActivity.this);
            try {
                nativeAds.addNativeListener(new NativeListenerWrapper(nativeAdDialogListener));
            } catch (RemoteException e) {
                o_2.A("Failed to add google native ad listener", e);
            }
            try {
                nativeAds.build();
            } catch (RemoteException e) {
                o_2.u("Failed to build AdLoader.", e);
                new FallbackLoader(new FallbackLoaderDelegate());
            }
            NativeAdLoader adLoader;
            try {
                // A failed build falls back to a FallbackLoader, so the load call below always
                // runs.
                adLoader = new NativeAdLoader(ResultActivity.this, nativeAds.build(), AdRequestConverter.INSTANCE);
            } catch (RemoteException e) {
                o_2.u("Failed to build AdLoader.", e);
                adLoader = new NativeAdLoader(ResultActivity.this, new FallbackLoader(new FallbackLoaderDelegate()), AdRequestConverter.INSTANCE);
            }
            adLoader.load(AdRequestFactory.buildAdRequest(ResultActivity.this));
        }
    }

    /**
     * Handles click events for action buttons: Share or Save Image.
     *
     * @param v The view clicked.
     */
    @Override
    public void onClick(View v) {
        // Without an encoded image there is nothing to share or save.
        if (qrBitmap == null) {
            // Without an image, both buttons only show an error toast.
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.action_1:

                // Share the QR code as image
                // elapsedRealtime is monotonic, so changing the wall clock cannot block or unblock
                // taps.
                if (SystemClock.elapsedRealtime() - lastActionClickTime < 800) {
                    return;
                } else {
                    lastActionClickTime = SystemClock.elapsedRealtime();
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                try {
                    // Tries to publish the bitmap through MediaStore first; any exception here
                    // switches to the cache-file route in the catch below.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                            this.getContentResolver(),
                            qrBitmap,
                            "Image Share",
                            null));
                    share.putExtra(Intent.EXTRA_STREAM, uri);

                } catch (Exception e) {
                    try {
                        // The mkdirs result is ignored because the folder may already exist from
                        // an earlier share.
                        File cachePath = new File(this.getCacheDir(), "images");
                        cachePath.mkdirs();
                        String fileName = "S_IMAGE_" + System.currentTimeMillis() + ".png";
                        // Try-with-resources closes the stream before the file is turned into a
                        // URI, so the whole PNG is on disk before anything reads it.
                        try (FileOutputStream stream = new FileOutputStream(cachePath + "/" + fileName)) {
                            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        }
                        File newFile = new File(cachePath, fileName);
                        // The authority is the package name plus ".fileprovider", and it has to
                        // match a provider declared for this package whose paths include the cache
                        // "images" folder.
                        Uri contentUri = FileProvider.getUriForFile(ResultActivity.this, this.getPackageName() + ".fileprovider", newFile);
                        share.putExtra(Intent.EXTRA_STREAM, contentUri);

                    } catch (IOException e1) {
                        // If the cache file cannot be written, the method shows the error and
                        // returns without opening the chooser.
                        Toast.makeText(this, e1.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                startActivity(Intent.createChooser(share,  this.getResources().getString(R.string.share)));
                break;

            case R.id.action_2:
                // Save image to gallery if permission is granted
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        saveImageToGallery();
                    } else {
                        // Saving continues in onRequestPermissionsResult, which looks for this
                        // same request code 888.
                        PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 888);
                    }
                } else {
                    saveImageToGallery();
                }
                break;
        }
    }

    /**
     * Saves the given bitmap into the DCIM directory.
     * Handles different storage logic based on Android version.
     *
     * @param context     Context to resolve content and file access.
     * @param bitmap      Bitmap to be saved.
     * @param displayName Filename or display name of the image.
     * @return Uri of the saved image, or null on older Android versions.
     * @throws IOException if saving fails.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String displayName) throws IOException {
        final String MIME_TYPE_PNG = "image/png";
        final String PATH = Environment.DIRECTORY_DCIM;

        String savedMessage = null;
        Uri uri = null;

        OutputStream fos;

        // Android 10+ uses Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE_PNG);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, PATH);

            Uri insertUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            uri = resolver.insert(insertUri, values);
            fos = resolver.openOutputStream(uri);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws; the
                // exception still reaches the caller.
                fos.close();
            }

            savedMessage = context.getString(R.string.saved_at_dcim);

        } else {
            // Legacy method
            String imageSavedPath = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap,
                    displayName,
                    null
            );

            // Before Android 10 insertImage decides where the file goes, the toast shows the
            // string it returned, and uri stays null.
            savedMessage = context.getString(R.string.saved_at_dcim) + ": " + imageSavedPath;
        }

        // Show toast with confirmation
        Toast.makeText(context, savedMessage, Toast.LENGTH_SHORT).show();
        // Returns null on versions before Android 10, because only the scoped-storage branch sets
        // uri.
        return uri;
    }

    /**
     * Generates unique filename and triggers the save operation.
     */
    public final void saveImageToGallery() {
        // The millisecond suffix keeps names apart for saves made in different milliseconds; no
        // extension is added because the MIME type is passed separately.
        String fileNameSave = "IMAGE_" + System.currentTimeMillis();
        try {
            ResultActivity.saveBitmapToGallery(this, qrBitmap, fileNameSave);
        } catch (IOException e) {
            // Only IOException is caught; the error is shown as a toast and the activity stays
            // open.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Shows an interstitial ad on back press.
     */
    @Override
    public void onBackPressed() {

        // super is not called, so the activity stays open until the helper reports back through
        // ResultCallback.
        InterstitialHelper.showInterstitial(this, new ResultCallback(this));
    }

    /**
     * The listener InterstitialHelper and InterstitialCallback finish once no ad shows or the ad
     * is dismissed.
     */
    public static class ResultCallback implements InterstitialHelper.InterstitialListener {
        /**
         * The activity that this callback acts on.
         */
        public final ResultActivity activity;

        public ResultCallback(ResultActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Handles toolbar back button click to finish the activity.
     *
     * @param item Menu item clicked.
     * @return true if handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow, turned on in onCreate, closes the screen at once and does not
        // show the interstitial that the back button shows.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles runtime permission request result for storage access.
     *
     * @param requestCode  Permission request code.
     * @param permissions  Requested permissions.
     * @param grantResults Results for each permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handle the result of the permission request
        if (requestCode == 888) {
            // An interrupted request arrives with empty results, and then nothing happens.
            if (grantResults.length > 0) {
                boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    // After the grant, the save is run again, since the tap that asked for
                    // permission did not save anything.
                    saveImageToGallery();
                } else {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
