/*
 * Keeps the EventSink Flutter passes to onListen and drops it in onCancel; a repeated onListen
 * overwrites the sink, and after a cancel senders find null.
 */
package streams;

import io.flutter.plugin.common.EventChannel;

/** Stream of the recorder's state changes; sink is set only while a listener is attached. */
public final class StateStreamHandler implements EventChannel.StreamHandler {
  public EventChannel.EventSink sink;

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    sink = events;
  }

  @Override
  public void onCancel(Object arguments) {
    sink = null;
  }
}
