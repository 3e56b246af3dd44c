/*
 * Immutable bundle of what a session works with: its owner session, a trigger, an OutcomeReceiver
 * listener, and the dispatcher whose handler thread runs its tasks.
 */
package dispatch;

import android.os.OutcomeReceiver;

import handlers.HandlerDispatcher;

import signals.Trigger;

/** A session that tells its listener of failures and runs its tasks on its dispatcher. */
public final class Session {
  public final Session owner;
  public final Trigger notifier;
  /**
   * OutcomeReceiver exists only from Android API level 31.
   */
  public final OutcomeReceiver<Object, Throwable> listener;
  public final HandlerDispatcher dispatcher;

  public Session(Session owner, Trigger notifier, OutcomeReceiver<Object, Throwable> listener,
      HandlerDispatcher dispatcher) {
    this.owner = owner;
    this.notifier = notifier;
    this.listener = listener;
    this.dispatcher = dispatcher;
  }
}
