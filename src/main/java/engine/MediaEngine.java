/*
 * Keeps the Android Context and the RecordConfig it was created with, and holds no other state.
 */
package engine;

import android.content.Context;

import model.RecordConfig;

/** Recorder engine chosen when the config asks for the media engine. */
public final class MediaEngine {
  public final Context context;
  public final RecordConfig config;

  public MediaEngine(Context context, RecordConfig config) {
    this.context = context;
    this.config = config;
  }
}
