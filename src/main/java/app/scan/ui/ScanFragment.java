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

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.Fragment;

import binarization.LuminanceBinarizer;
import camera.CameraConfigurator;
import camera.CameraInstance;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.AboutActivity;
import com.ixletra.qrscanner.qrcodebarcode.activities.ResultActivity;
import compat.ColorCompat;
import decoding.BarcodeReader;
import decoding.DecodeException;
import decoding.DecodeResult;
import decoding.PixelSource;
import scanning.BarcodeCallback;
import scanning.BarcodeCallbackDefaults;
import scanning.BarcodeResult;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class ScanFragment extends Fragment implements View.OnClickListener,
        DecoratedBarcodeView.TorchListener {
    public Integer pageIndex;
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public ViewfinderView viewfinderView;
    public TextView flashLabel;
    public LinearLayout flashLayout, galleryLayout;
    /**
     * A double tap resets the zoom to this value.
     */
    public static final int INITIAL_ZOOM = 0;
    /**
     * Indexed by pageIndex in onViewCreated. Only 0 to 11 are valid; a larger index, or a null
     * pageIndex, throws.
     */
    public int[] toggleColors = {R.color.red_100, R.color.red_300, R.color.red_500, R.color.red_700,
            R.color.blue_100, R.color.blue_300, R.color.blue_500, R.color.blue_700,
            R.color.green_100, R.color.green_300, R.color.green_500, R.color.green_700};
    public Handler handler;
    /**
     * Distance between the first two pointers, taken when a pointer goes down and updated after
     * each zoom step.
     */
    public float pinchDistance = 0;
    /**
     * Counts single-finger presses inside the 300 ms window opened by the first press.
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
        barcodeView.setTorchListener(this);
        barcodeView.getBarcodeView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int action = motionEvent.getAction();
                if (motionEvent.getPointerCount() > 1) {
                    if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        pinchDistance = pointerDistance(motionEvent);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        CameraInstance cameraInstance = barcodeView.getBarcodeView().getCameraInstance();
                        if (cameraInstance != null) {
                            cameraInstance.changeParameters(new CameraConfigurator() {
                                @Override
                                public final Camera.Parameters adjust(Camera.Parameters parameters) {
                                    float distance = pointerDistance(motionEvent);
                                    // Zoom moves 2 steps per move event, in the direction of the
                                    // pinch, and an unchanged distance leaves it alone. A step
                                    // that would reach maxZoom or 0 is skipped. With max 30, zoom
                                    // 28 cannot reach 30, and zoom 1 cannot go to -1.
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
                                        // Updated only when a step was considered, so the next
                                        // move compares against this distance.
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
                    // Every press posts a check that runs 300 ms later. The first check to run
                    // clears all pending callbacks and resets the count. Exactly two presses in
                    // the window count as a double tap, and a third press means no reset.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tapCount == 2) {
                                CameraInstance cameraInstance = barcodeView.getBarcodeView().getCameraInstance();
                                if (cameraInstance != null) {
                                    cameraInstance
                                            .changeParameters(new CameraConfigurator() {
                                                @Override
                                                public final Camera.Parameters adjust(Camera.Parameters parameters) {
                                                    // Acts only when zoom is supported and not already
                                                    // at INITIAL_ZOOM. Area failures are swallowed, so
                                                    // the zoom reset still happens if the camera rejects
                                                    // the areas.
                                                    if (parameters.getZoom() != INITIAL_ZOOM
                                                            && parameters.isZoomSupported()) {
                                                        // Metering and focus areas exist from API level 14;
                                                        // the area weight of 1000 is the top of the allowed
                                                        // 1 to 1000 range.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                                            try {
                                                                Rect rect = new Rect();
                                                                parameters.setMeteringAreas(
                                                                        Arrays.asList(new Camera.Area((Rect) rect, 1000)));
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                                            try {
                                                                Rect rect = new Rect();
                                                                parameters.setFocusAreas(
                                                                        Arrays.asList(new Camera.Area((Rect) rect, 1000)));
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
                            handler.removeCallbacksAndMessages(null);
                            tapCount = 0;
                        }
                    }, 300);
                }
                // Returning true consumes every touch on the barcode view.
                return true;
            }
        });

        // work with captureManager to configure the BarcodeView
        captureManager = new CaptureManager(g(), barcodeView);
        captureManager.d = false;
        captureManager.e = "";
        BarcodeCallback callback = new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Log.d(ScanFragment.class.getSimpleName(), result.result.text);

                // The same four extras are sent by the gallery path below. ResultActivity sees the
                // same keys from either source.
                Intent intent = new Intent(g(), ResultActivity.class);
                intent.putExtra("IS_SCAN", true);
                intent.putExtra("FORMAT_CODE", result.result.format.name());
                intent.putExtra("QR_INFO", result.result.text);
                intent.putExtra("QR_DATE", System.currentTimeMillis());
                s0(intent);
            }

            @Override
            public void possibleResultPoints(List list) {
                BarcodeCallbackDefaults.possibleResultPoints(this, list);
            }
        };
        // decode a single barcode, reporting through the decorated view's wrapper
        BarcodeView decoderView = barcodeView.n;
        DecoratedBarcodeView.WrappedCallback wrappedCallback = barcodeView.new WrappedCallback(callback);
        decoderView.O = 3;
        decoderView.P = wrappedCallback;
        decoderView.i();

        // view finder
        viewfinderView = view.findViewById(R.id.zxing_viewfinder_view);
        viewfinderView.setLaserVisibility(true);

        SeekBar zoomSeekBar = view.findViewById(R.id.seekBar);
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    CameraInstance cameraInstance = barcodeView.getBarcodeView().getCameraInstance();
                    if (cameraInstance != null) {
                        // Runs once for every progress change. Failures are ignored, and the
                        // configurator adds 1, so progress 0 sets zoom 1.
                        cameraInstance.changeParameters(new ZoomCameraConfigurator(i));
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

        // Without a camera flash the flash control is hidden, and the gallery control stays.
        boolean hasFlash = g().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        if (!hasFlash) {
            flashLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.f = true;
        captureManager.h.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.e();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.c);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_about:
                Intent intent_about = new Intent(g(), AboutActivity.class);
                s0(intent_about);
                break;
            case R.id.llFlash:
                // The branch follows the label text compared with the localized flash_off string.
                if (flashLabel.getText().toString().equals(
                        D().getString(R.string.flash_off))) {
                    barcodeView.a();
                } else {
                    barcodeView.b();
                }
                break;
            case R.id.llGallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                try {
                    t0(intent, 999);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(g(), R.string.open_gallery_failed, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        captureManager.d(requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if pageIndex is null or outside toggleColors.
        view.setBackgroundColor(ColorCompat.getColor(m(), toggleColors[pageIndex]));
        TextView textView = view.findViewById(R.id.tv_counter);
        textView.setText("Fragment No " + pageIndex);
    }

    /**
     * Euclidean distance between pointers 0 and 1. The event must hold at least two pointers.
     * Points (0,0) and (3,4) give 5.
     */
    public final float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999) {
            if (data != null && data.getData() != null) {
                final Uri uri = data.getData();
                try {
                    // A missing file throws FileNotFoundException, caught below; data that is not
                    // an image yields null.
                    Bitmap bitmap = BitmapFactory.decodeStream(g()
                            .getContentResolver().openInputStream(uri));
                    if (bitmap == null) {
                        Log.e("TAG", "uri is not a bitmap," + uri.toString());
                        return;
                    }
                    // One int per pixel, so a 4000 × 3000 image needs 12,000,000 ints, about 48
                    // MB.
                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    // The pixels are already copied out, and the bitmap must not be used after
                    // this.
                    bitmap.recycle();
                    PixelSource source = new PixelSource(width, height, pixels);
                    m_2 bitmap1 = new m_2(new LuminanceBinarizer(source));
                    BarcodeReader reader = new BarcodeReader();
                    try {
                        reader.setHints(null);
                        DecodeResult result = reader.decode(bitmap1);
                        Intent intent = new Intent(g(), ResultActivity.class);
                        intent.putExtra("FORMAT_CODE", result.format.name());
                        intent.putExtra("QR_INFO", result.text);
                        intent.putExtra("QR_DATE", System.currentTimeMillis());
                        intent.putExtra("IS_SCAN", true);
                        s0(intent);
                    } catch (DecodeException e) {
                        // When no barcode is found, only a log entry results.
                        Log.e("TAG", "decode exception", e);
                    }
                } catch (FileNotFoundException e) {
                    Log.e("TAG", "can not open file" + uri.toString(), e);
                }
            } else {
                // Data is null when picking is cancelled, and the intent data is null when no item
                // was chosen.
                Log.e("TAG", "The uri is null, probably the user cancelled the image selection process " +
                        "using the back button.");
            }
        }
    }
}
