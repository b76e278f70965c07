/*
 * Camera parameter callback that applies one fixed zoom level, held in a final field, to the
 * parameters it receives.
 */
package app.scan.ui;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.camera.CameraParametersCallback;

public final class ZoomCameraConfigurator implements CameraParametersCallback {

    public final int zoomLevel;

    public ZoomCameraConfigurator(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
        try{
            // Sets zoom to the level plus one, so seek-bar progress 0 gives zoom 1; any exception
            // is swallowed and the parameters are still returned.
            parameters.setZoom(zoomLevel + 1);
        } catch (Exception e) {
            // Ignore
        }
        return parameters;
    }
}
