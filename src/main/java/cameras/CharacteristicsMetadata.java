/*
 * MetadataSource backed by one camera's CameraCharacteristics; get passes each key straight
 * through to it.
 */
package cameras;

import android.hardware.camera2.CameraCharacteristics;

import metadata.MetadataSource;

/** Camera metadata read from a camera's CameraCharacteristics. */
public final class CharacteristicsMetadata implements MetadataSource {
  private final CameraCharacteristics characteristics;

  public CharacteristicsMetadata(CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }

  public Object get(CameraCharacteristics.Key key) {
    // Returns null when the camera does not report the key, as CameraCharacteristics.get does.
    return characteristics.get(key);
  }
}
