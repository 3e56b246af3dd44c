package cameras;

import android.hardware.camera2.CameraManager;

/** A listener told when cameras come and go. */
public abstract class AvailabilityListener extends CameraManager.AvailabilityCallback {
}
