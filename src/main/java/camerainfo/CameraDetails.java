/*
 * Immutable holder of one camera's metadata source, for example a CharacteristicsMetadata.
 */
package camerainfo;

import metadata.MetadataSource;

/** What is known about one camera. */
public final class CameraDetails {
  public final MetadataSource metadata;

  public CameraDetails(MetadataSource metadata) {
    this.metadata = metadata;
  }
}
