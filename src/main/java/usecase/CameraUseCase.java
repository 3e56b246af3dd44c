/*
 * Builds a new MergedConfig by copying three CameraConfig layers into it in a fixed order.
 */
package usecase;

import config.CameraConfig;
import config.MergedConfig;

/** A camera use case; DispatchLambda case 7 looks up its configs by it. */
public final class CameraUseCase {
  /**
   * Returns a new config holding all three: the use case's own config (first) wins over the camera
   * config, which wins over the defaults (second).
   */
  public MergedConfig mergeConfigs(CameraConfig cameraConfig, CameraConfig first, CameraConfig second) {
    MergedConfig merged = new MergedConfig();
    // Lowest precedence goes in first and each later putAll is laid over it, so a key set in all
    // three layers keeps the value from first; in the test, shared ends as own rather than camera
    // or default.
    merged.putAll(second);
    merged.putAll(cameraConfig);
    merged.putAll(first);
    return merged;
  }
}
