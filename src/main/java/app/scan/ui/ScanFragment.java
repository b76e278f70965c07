/*
 * Runs the live scanning screen: a ZXing-based DecoratedBarcodeView decodes continuously, and each
 * result opens ResultActivity with the format name, the decoded text, a timestamp and IS_SCAN set
 * to true. Touches on the inner barcode view zoom in steps of two during a two-finger pinch, and a
 * double tap within 300 ms resets zoom to INITIAL_ZOOM. A seek bar sets the zoom directly through
 * ZoomCameraConfigurator. The CaptureManager built in onCreateView receives the fragment's pause,
 * resume, destroy, save-state and permission callbacks. A gallery button lets the user pick an
 * image, and onActivityResult decodes it offline and sends the same extras.
 */
package app.scan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.AboutActivity;
import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ScanFragment extends Fragment implements View.OnClickListener,
        DecoratedBarcodeView.TorchListener {
    /**
     * Read from "param1"; onViewCreated uses it as an index into toggleColors, so it must be
     * non-null and within 0 to 11.
     */
    public Integer pageIndex;
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public ViewfinderView viewfinderView;
    public TextView flashLabel;
    public LinearLayout flashLayout, galleryLayout;
    /**
     * In Camera.Parameters, zoom index 0 is the unzoomed view, and a double tap restores it.
     */
    public static final int INITIAL_ZOOM = 0;
    /**
     * Twelve color resources, indexed by pageIndex to pick the background color in onViewCreated.
     */
    public int[] toggleColors = {R.color.red_100, R.color.red_300, R.color.red_500, R.color.red_700,
            R.color.blue_100, R.color.blue_300, R.color.blue_500, R.color.blue_700,
            R.color.green_100, R.color.green_300, R.color.green_500, R.color.green_700};
    /**
     * Created in onCreate and used only to run the delayed double-tap check.
     */
    public Handler handler;
    /**
     * Last measured pixel distance between the first two fingers; each pinch move is compared
     * against it to choose zoom in or zoom out.
     */
    public float pinchDistance = 0;
    /**
     * Counts single-finger downs since the last delayed check ran; the check resets it to 0.
     */
    public int tapCount = 0;

    public ScanFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("param1");
        }
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scan, container, false);

        view.findViewById(R.id.iv_about).setOnClickListener(this);

        // Barcode view
        barcodeView = view.findViewById(R.id.zxing_barcode_scanner);
        // Torch changes call onTorchOn and onTorchOff here, which set the flash label; onClick
        // reads that label to decide which way to toggle.
        barcodeView.setTorchListener(this);
        // The listener returns true for every event, so the barcode view's own touch handling
        // never receives them.
        barcodeView.getBarcodeView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int action = motionEvent.getActionMasked();
                if (motionEvent.getPointerCount() > 1) {
                    if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        // When a second finger lands, record the starting distance for the pinch.
                        pinchDistance = pointerDistance(motionEvent);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        // The camera instance is null until the camera is open; moves before then
                        // change nothing.
                        CameraInstance cameraInstance = barcodeView.getBarcodeView().getCameraInstance();
                        if (cameraInstance != null) {
                            cameraInstance.changeCameraParameters(new CameraParametersCallback() {
                                @Override
                                public final Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
                                    float distance = pointerDistance(motionEvent);
                                    // Example: pinchDistance 200, new distance 230, zoom 10,
                                    // maxZoom 30. Since 10 + 2 < 30, zoom becomes 12. A step is
                                    // skipped if it would reach maxZoom or would drop to 0 or
                                    // below, so pinching alone never reaches zoom 0.
                                    if (parameters.isZoomSupported() && distance != pinchDistance) {
                                        float currentZoom = parameters.getZoom();
                                        float maxZoom = parameters.getMaxZoom();
                                        if (distance > pinchDistance) {
                                            if (currentZoom + 2 < maxZoom) {
                                                parameters.setZoom((int) (currentZoom + 2));
                                            }
                                        } else {
                                            if (currentZoom - 2 > 0) {
                                                parameters.setZoom((int) (currentZoom - 2));
                                            }
                                        }
                                        // Updated only after a real change on a camera that
                                        // supports zoom, so each move is measured against the
                                        // previous move, not against where the pinch began.
                                        pinchDistance = distance;
                                    }
                                    return parameters;
                                }
                            });
                        }
                    }
                } else if (motionEvent.getPointerCount() == 1 && action == MotionEvent.ACTION_DOWN) {
                    // Manage tap to focus and reset zoom to INITIAL_ZOOM
                    tapCount = tapCount + 1;
                    // Each single-finger down posts its own check for 300 ms later. With two taps,
                    // the first check sees tapCount 2 and resets the zoom; with one tap, or with
                    // three or more, it sees another count and does nothing. In every case the
                    // check then clears the count.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tapCount == 2) {
                                CameraInstance cameraInstance = barcodeView.getBarcodeView().getCameraInstance();
                                if (cameraInstance != null) {
                                    cameraInstance
                                            .changeCameraParameters(new CameraParametersCallback() {
                                                @Override
                                                public final Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
                                                    // Acts only when zoom is supported and not already
                                                    // at INITIAL_ZOOM; otherwise the parameters are
                                                    // returned untouched.
                                                    if (parameters.getZoom() != INITIAL_ZOOM
                                                            && parameters.isZoomSupported()) {
                                                        // Camera.Area and the area setters exist from API 14
                                                        // on. Failures in either try block are swallowed, so
                                                        // the zoom reset below still runs.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                                            try {
                                                                Rect rect = new Rect();
                                                                // A single area built from an empty Rect with weight
                                                                // 1000, the largest weight Camera.Area accepts.
                                                                parameters.setMeteringAreas(
                                                                        Arrays.asList(new Camera.Area(rect, 1000)));
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                                            try {
                                                                Rect rect = new Rect();
                                                                parameters.setFocusAreas(
                                                                        Arrays.asList(new Camera.Area(rect, 1000)));
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                        parameters.setZoom(INITIAL_ZOOM);
                                                    }
                                                    return parameters;
                                                }
                                            });
                                }
                            }
                            // Removes every pending callback and message on this handler,
                            // including the checks posted by later taps, so only one check acts
                            // per burst of taps.
                            handler.removeCallbacksAndMessages(null);
                            tapCount = 0;
                        }
                    }, 300);
                }
                return true;
            }
        });

        // work with captureManager to configure the BarcodeView
        captureManager = new CaptureManager(getActivity(), barcodeView);
        // Turns off the capture manager's dialog for a missing camera permission.
        captureManager.setShowMissingCameraPermissionDialog(false, "");
        // decodeContinuous registers this callback, so it fires on every decode, not just the
        // first, and each result starts a new ResultActivity. Its extras match those sent after
        // decoding a gallery image.
        BarcodeCallback callback = new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Log.d(ScanFragment.class.getSimpleName(), result.getText());

                Intent intent = new Intent(getActivity(), ResultActivity.class);
                intent.putExtra("IS_SCAN", true);
                intent.putExtra("FORMAT_CODE", result.getBarcodeFormat().name());
                intent.putExtra("QR_INFO", result.getText());
                intent.putExtra("QR_DATE", System.currentTimeMillis());
                startActivity(intent);
            }
        };
        // decode continuously, reporting through the decorated view's wrapper
        barcodeView.decodeContinuous(callback);

        // view finder
        viewfinderView = view.findViewById(R.id.zxing_viewfinder_view);
        // Shows the moving laser line in the viewfinder.
        viewfinderView.setLaserVisibility(true);

        // Progress p becomes camera zoom p + 1 through ZoomCameraConfigurator. If the camera is
        // not open yet the change is skipped, and any exception is swallowed.
        SeekBar zoomSeekBar = view.findViewById(R.id.seekBar);
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    CameraInstance cameraInstance = barcodeView.getBarcodeView().getCameraInstance();
                    if (cameraInstance != null) {
                        cameraInstance.changeCameraParameters(new ZoomCameraConfigurator(progress));
                    }
                } catch (Exception e) {
                    // Ignore
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        flashLayout = view.findViewById(R.id.llFlash);
        galleryLayout = view.findViewById(R.id.llGallery);
        flashLabel = view.findViewById(R.id.tvFlash);

        flashLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);

        // On devices without a camera flash the torch toggle is hidden, so its click branch cannot
        // run.
        boolean hasFlash = getActivity().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        if (!hasFlash) {
            flashLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The capture manager gets each lifecycle step in turn, so its camera state follows the
        // fragment.
        captureManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the capture manager writes to outState here.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_about:
                Intent intent_about = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent_about);
                break;
            case R.id.llFlash:
                // If the label shows the flash_off text, the torch is turned on, and any other
                // text turns it off. Only the torch callbacks below change this label.
                if (flashLabel.getText().toString().equals(
                        getResources().getString(R.string.flash_off))) {
                    barcodeView.setTorchOn();
                } else {
                    barcodeView.setTorchOff();
                }
                break;
            case R.id.llGallery:
                // Asks for any image via ACTION_GET_CONTENT with request code 999, the code
                // onActivityResult checks for. If no app can handle it, a toast is shown.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                try {
                    startActivityForResult(intent, 999);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), R.string.open_gallery_failed, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onTorchOn() {
        flashLabel.setText(R.string.flash_on);
    }

    @Override
    public void onTorchOff() {
        flashLabel.setText(R.string.flash_off);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Passes the permission result to the capture manager, which asked for the camera
        // permission.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if pageIndex is null or outside 0 to 11, as toggleColors has twelve entries.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), toggleColors[pageIndex]));
        TextView textView = view.findViewById(R.id.tv_counter);
        textView.setText("Fragment No " + pageIndex);
    }

    /**
     * Straight-line distance between pointers 0 and 1; the caller must ensure at least two
     * pointers. Example: points (0,0) and (30,40) give 50.
     */
    public final float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery pick started with code 999 is handled; other results are ignored.
        if (requestCode == 999) {
            if (data != null && data.getData() != null) {
                final Uri uri = data.getData();
                try {
                    Bitmap bitmap;
                    // try-with-resources closes the stream before decoding goes on, and
                    // decodeStream returns null when the content is not a readable image.
                    try (InputStream stream = getActivity().getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                    if (bitmap == null) {
                        Log.e("TAG", "uri is not a bitmap," + uri.toString());
                        return;
                    }
                    // Copies every ARGB pixel into an int array: a 1000 by 800 image gives 800,000
                    // ints. The bitmap is then recycled, because only the array is used after
                    // that.
                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    bitmap.recycle();
                    // The luminance source feeds a HybridBinarizer, and MultiFormatReader tries
                    // its supported formats. setHints(null) means no format restrictions or decode
                    // hints are set.
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    MultiFormatReader reader = new MultiFormatReader();
                    try {
                        reader.setHints(null);
                        // Throws NotFoundException when no code is found; that is only logged, so
                        // the user stays on the scan screen.
                        Result result = reader.decode(binaryBitmap);
                        Intent intent = new Intent(getActivity(), ResultActivity.class);
                        intent.putExtra("FORMAT_CODE", result.getBarcodeFormat().name());
                        intent.putExtra("QR_INFO", result.getText());
                        intent.putExtra("QR_DATE", System.currentTimeMillis());
                        intent.putExtra("IS_SCAN", true);
                        startActivity(intent);
                    } catch (NotFoundException e) {
                        Log.e("TAG", "decode exception", e);
                    }
                } catch (IOException e) {
                    Log.e("TAG", "can not open file" + uri.toString(), e);
                }
            } else {
                // A null result intent or a null data Uri ends here with only a log entry.
                Log.e("TAG", "The uri is null, probably the user cancelled the image selection process " +
                        "using the back button.");
            }
        }
    }
}
