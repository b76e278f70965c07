/*
 * Shows the about screen and handles taps on its four rows. Two rows open web pages through an
 * ACTION_VIEW intent, one opens a rating dialog, and one offers the app's store link through a
 * share chooser. onCreate makes this activity the click listener of every row, so onClick tells
 * the rows apart by view id and ignores any other id.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixletra.qrscanner.qrcodebarcode.R;

import storage.SettingsHelper;

import androidx.appcompat.app.AppCompatActivity;

import rating.RateDialog;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.row_policy) {
            // A device with no app for web links throws ActivityNotFoundException here; the catch
            // turns that into a silent no-op instead of a crash.
            try {
                Intent data = new Intent(Intent.ACTION_VIEW);
                data.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(data);
                return;
            } catch (ActivityNotFoundException ignored) {
                return;
            }
        } else if (v.getId() == R.id.row_more) {
            try {
                Intent data = new Intent(Intent.ACTION_VIEW);
                data.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                startActivity(data);
                return;
            } catch (ActivityNotFoundException ignored) {
                return;
            }
        } else if (v.getId() == R.id.row_rate) {
            // The threshold and both listeners are set on the builder before the dialog is built
            // from it at the end of this branch.
            RateDialog.Builder builder = new RateDialog.Builder(this);
            builder.threshold = 5F;
            builder.reviewListener = new RateDialog.Builder.ReviewListener() {
                @Override
                public void onRated(RateDialog ratingDialog, float rating, boolean thanksShown) {
                    ratingDialog.dismiss();
                    // The "rated" flag is stored before the store page is opened, so it is set
                    // even when no store app is found and only the toast appears.
                    SettingsHelper.putBoolean(AboutActivity.this, "rated", true);
                    Context context = AboutActivity.this;
                    // The market: link is built from this app's package name at run time, so it
                    // always points to the installed package.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // On this path the dialog is only closed; no flag is stored and no page is opened.
            builder.thankListener = new RateDialog.Builder.ThankListener() {
                @Override
                public void onRated(RateDialog ratingDialog, float rating, boolean thanksShown) {
                    ratingDialog.dismiss();
                }
            };
            new RateDialog(this, builder).show();
            return;
        } else if (v.getId() == R.id.row_share) {
            String text =
                    "https://play.google.com/store/apps/details?id=com.ixletra.qrscanner.qrcodebarcode";
            String subject = getString(R.string.app_name);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
            send.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, getString(R.string.share_with)));
            return;
        } else return;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_about);
        findViewById(R.id.row_rate).setOnClickListener(this);
        findViewById(R.id.row_share).setOnClickListener(this);
        findViewById(R.id.row_policy).setOnClickListener(this);
        findViewById(R.id.row_more).setOnClickListener(this);
    }
}
