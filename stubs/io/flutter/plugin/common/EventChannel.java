// Stand-in for Flutter's EventChannel: only the sink and stream handler interfaces.
package io.flutter.plugin.common;

/** Event stream to the Dart side. */
public final class EventChannel {
  /** Receives the events of a stream. */
  public interface EventSink {
    void success(Object event);

    /**
     * Flutter's EventSink also declares endOfStream, which this stub omits.
     */
    void error(String errorCode, String errorMessage, Object errorDetails);
  }

  /** Told when a listener attaches and detaches. */
  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }
}
