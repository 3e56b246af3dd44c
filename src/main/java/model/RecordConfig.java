/*
 * Mutable recording settings. The audio fields are boxed and start null until they are assigned.
 */
package model;

import java.util.LinkedHashMap;

/** Settings of a recording: the engine choice, the audio format and extra values. */
public final class RecordConfig {
  public boolean useMediaEngine;
  public LinkedHashMap extras = new LinkedHashMap();
  public Integer sampleRate;
  public Integer numChannels;
  public Integer bitRate;
}
