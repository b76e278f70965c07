/*
 * Exercises the Scan page, hosted in a plain activity with param1 1, against Robolectric's camera
 * 0. The tests call the decode callback the fragment registered on its BarcodeView, toggle the
 * flash row, and zoom by seek bar, pinch and taps. They also feed pictures back through the
 * gallery request. settle runs the queue of the thread named CameraThread before the main
 * thread's, so scanner work and what it posts back have both run before camera state is read
 * through camera().
 */
package app.scan.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import encoder.QrContentBuilder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The Scan page with Robolectric's camera behind it: results, flash, zoom and the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    private AppCompatActivity activity;
    private ScanFragment fragment;

    @Before
    public void backCamera() {
        // Granting CAMERA and registering a camera with id 0 lets the scanner open a camera when
        // the fragment starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    private void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ScanFragment();
        Bundle args = new Bundle();
        args.putInt("param1", 1);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
    }

    /** Runs what the camera thread and then the main thread have queued. */
    private static void settle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // If no thread has that name, only the main looper is run.
            if (looper.getThread().getName().equals("CameraThread")) shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Camera.Parameters camera() {
        // The test relies on each call reaching the same parameter set the scanner writes, which
        // is also how the max-zoom set below reaches the scanner.
        return Camera.open(0).getParameters();
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void decodedCodeOpensResultAsScan() throws Exception {
        host();
        // The callback is private in BarcodeView, so reflection reads the one the fragment
        // registered and calls it as a decode would.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) field.get(fragment.barcodeView.getBarcodeView());
        // The Result carries the text "hello", no raw bytes or points, and the format QR_CODE; the
        // intent must hold the format's name.
        callback.barcodeResult(new BarcodeResult(new Result("hello", null, null, BarcodeFormat.QR_CODE), null));
        Intent intent = started();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("IS_SCAN", false));
        assertEquals("QR_CODE", intent.getStringExtra("FORMAT_CODE"));
        assertEquals("hello", intent.getStringExtra("QR_INFO"));
        assertTrue(intent.getLongExtra("QR_DATE", 0) > 0);
    }

    @Test
    public void flashRowTogglesTheTorchAndHidesWithoutFlash() {
        host();
        assertEquals(View.GONE, view(R.id.llFlash).getVisibility());

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // host builds a new activity and fragment, so the page sees the flash feature set above
        // when it is created.
        host();
        assertEquals(View.VISIBLE, view(R.id.llFlash).getVisibility());
        TextView label = (TextView) view(R.id.tvFlash);
        view(R.id.llFlash).performClick();
        // Settling runs the flash change queued for the camera before the parameters are read.
        settle();
        assertEquals(activity.getString(R.string.flash_on), label.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera().getFlashMode());
        view(R.id.llFlash).performClick();
        settle();
        assertEquals(activity.getString(R.string.flash_off), label.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getFlashMode());
    }

    /** Presses at x positions (all at y 100); with two, the second finger's down carries index 1. */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // The arguments after the coordinates are no meta state or buttons, precision 1 on both
        // axes, and device, edge flags, source and flags all 0.
        fragment.barcodeView.getBarcodeView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers start `from` apart and move to each of `to`; then the tap window closes. */
    private void pinch(float from, float... to) {
        touch(MotionEvent.ACTION_DOWN, 0);
        // Pointer index 1 is shifted into the action so this down belongs to the second finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, from);
        for (float distance : to) touch(MotionEvent.ACTION_MOVE, 0, distance);
        // tap(0) presses nothing; it only waits 300 ms and settles, so the pinch's moves take
        // effect before the zoom is read.
        tap(0);
    }

    private void tap(int times) {
        // Each tap is a lone down at x 100 with no up; the 300 ms idle after the group closes it
        // before settling.
        for (int i = 0; i < times; i++) touch(MotionEvent.ACTION_DOWN, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
    }

    @Test
    public void seekBarPinchAndDoubleTapZoomTheCamera() {
        host();
        // Zoom support and a maximum of 10 are set on the shared parameters before any zoom is
        // requested.
        camera().set("zoom-supported", "true");
        camera().set("max-zoom", 10);
        SeekBar seekBar = (SeekBar) view(R.id.seekBar);
        seekBar.setProgress(3);
        settle();
        // The test expects seek bar progress 3 to give camera zoom 4.
        assertEquals(4, camera().getZoom());

        // Widening from 100 to 250 in three moves must raise zoom from 4 to 8; narrowing from 300
        // to 280 must then lower it to 6.
        pinch(100, 150, 200, 250);
        assertEquals(8, camera().getZoom());
        pinch(300, 280);
        assertEquals(6, camera().getZoom());
        seekBar.setProgress(1);
        // After the seek bar moves to 1, narrowing from 200 to 100 must leave zoom at 2.
        pinch(200, 100);
        assertEquals(2, camera().getZoom());

        // Three taps must leave zoom at 2; two taps must bring it to 0.
        tap(3);
        assertEquals(2, camera().getZoom());
        tap(2);
        assertEquals(0, camera().getZoom());
    }

    /** Picks through the gallery row and returns `picture` (null: cancelled) to the fragment. */
    private Intent pick(Bitmap picture) {
        view(R.id.llGallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // Only the low 16 bits are compared, since the code that reaches the activity may carry
        // more in its high bits.
        assertEquals(999, request.requestCode & 0xffff);
        // Drains the same request from the plain started list, so the started() at the end returns
        // only what the returned picture opens.
        started();
        Intent data = null;
        if (picture != null) {
            // Each picture gets its own content uri, backed by its PNG bytes in the shadow content
            // resolver.
            Uri uri = Uri.parse("content://pictures/" + picture.hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            data = new Intent().setData(uri);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        return started();
    }

    @Test
    public void galleryPictureIsDecodedAndNothingElseOpensAResult() throws Exception {
        host();
        // A QR code for "hello" drawn by QrContentBuilder at 300 pixels must open a scan result
        // with that text.
        Intent intent = pick(new QrContentBuilder("hello", null, "TEXT_TYPE", 300).encodeAsBitmap());
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hello", intent.getStringExtra("QR_INFO"));
        assertEquals("QR_CODE", intent.getStringExtra("FORMAT_CODE"));
        assertTrue(intent.getBooleanExtra("IS_SCAN", false));

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        // A blank white picture decodes to nothing, and a cancelled pick returns no data, so
        // neither may start an activity.
        assertNull(pick(blank));
        assertNull(pick(null));
    }
}
