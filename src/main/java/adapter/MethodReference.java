/*
 * Adapts a RecorderHandler into the callback that StreamRecorder calls. invoke passes the engine
 * and the event straight to the handler's onCaptureEvent.
 */
package adapter;

import engine.Event;

import plugin.RecorderHandler;

/** Bound reference to a handler's onCaptureEvent. */
public final class MethodReference {
  private final Object receiver;

  /**
   * Only receiver is stored; the other arguments are accepted and not kept.
   */
  public MethodReference(int arity, Object receiver, Class owner, String name, String signature,
      int flags, int kind, int extra) {
    this.receiver = receiver;
  }

  public void invoke(Object engine, Object event) {
    ((RecorderHandler) receiver).onCaptureEvent(engine, (Event) event);
  }
}
