package cameras;

import android.hardware.camera2.CameraManager;

/** A callback told when cameras come and go. */
public abstract class AvailabilityCallback extends CameraManager.AvailabilityCallback {
}
