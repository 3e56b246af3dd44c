/*
 * Sends recorder events to the Dart side through a MethodChannel, and formats exceptions into
 * method-call error replies.
 */
package plugin;

import engine.Event;

import io.flutter.plugin.common.MethodChannel;

/** Talks to the Dart side of the recorder over a method channel. */
public final class RecorderHandler {
  public final MethodChannel channel;

  public RecorderHandler(MethodChannel channel) {
    this.channel = channel;
  }

  public static void reportError(ResultWrapper result, Exception e) {
    String message = e.getMessage();
    Throwable cause = e.getCause();
    // The message falls back to the exception's toString when it is null, and the details hold the
    // cause's text or null.
    result.error("-1", message == null ? e.toString() : message,
        cause != null ? cause.toString() : null);
  }

  public void onCaptureEvent(Object engine, Event event) {
    channel.invokeMethod("onCaptureEvent", event);
  }
}
