/*
 * Recorder engine that wraps each error in an ErrorEvent and hands it to the MethodReference it
 * was built with, naming itself as the engine.
 */
package engine;

import adapter.MethodReference;

import model.RecordConfig;

/** Recorder engine that reports its capture events to a callback. */
public final class StreamRecorder {
  public final RecordConfig config;
  private final MethodReference onCaptureEvent;

  public StreamRecorder(RecordConfig config, MethodReference onCaptureEvent) {
    this.config = config;
    this.onCaptureEvent = onCaptureEvent;
  }

  public void handleError(String source, Throwable error, Object extra) {
    // The callback runs synchronously on the thread that reported the error.
    onCaptureEvent.invoke(this, new ErrorEvent(source, error, extra));
  }
}
