/*
 * Immutable holder that gives other code the system CameraManager it was built with.
 */
package cameras;

import android.hardware.camera2.CameraManager;

/** Holds the system CameraManager. */
public final class CameraManagerWrapper {
  public final CameraManager manager;

  public CameraManagerWrapper(CameraManager manager) {
    this.manager = manager;
  }
}
