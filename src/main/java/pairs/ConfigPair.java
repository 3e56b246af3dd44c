/*
 * Immutable pair of a use case's own CameraConfig and its default CameraConfig, both held by
 * reference.
 */
package pairs;

import config.CameraConfig;

/** A use case's own config (first) and its defaults (second). */
public final class ConfigPair {
  public final CameraConfig first;
  public final CameraConfig second;

  public ConfigPair(CameraConfig first, CameraConfig second) {
    this.first = first;
    this.second = second;
  }
}
