/*
 * Immutable Event for a capture failure. StreamRecorder.handleError builds one and sends it to its
 * capture-event callback.
 */
package engine;

/** A capture failure: where it happened, what was thrown and any extra detail. */
public final class ErrorEvent extends Event {
  public final String source;
  public final Throwable error;
  public final Object extra;

  public ErrorEvent(String source, Throwable error, Object extra) {
    this.source = source;
    this.error = error;
    this.extra = extra;
  }
}
