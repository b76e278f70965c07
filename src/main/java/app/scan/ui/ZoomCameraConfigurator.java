package app.scan.ui;

import android.hardware.Camera;

import camera.CameraConfigurator;

public final class ZoomCameraConfigurator implements CameraConfigurator {

    public final int zoomLevel;

    public ZoomCameraConfigurator(int i) {
        zoomLevel = i;
    }

    @Override
    public final Camera.Parameters adjust(Camera.Parameters parameters) {
        try{
            // The zoom is one above the given level, so level 0 gives zoom 1; rejected values are
            // ignored.
            parameters.setZoom(zoomLevel + 1);
        } catch (Exception e) {
            // Ignore
        }
        return parameters;
    }
}
