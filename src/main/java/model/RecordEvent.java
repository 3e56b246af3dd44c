/*
 * Immutable recorder state; toPayload returns it boxed as an Integer.
 */
package model;

/** A change of the recorder's state, as sent on the state stream. */
public final class RecordEvent {
  private final int state;

  public RecordEvent(int state) {
    this.state = state;
  }

  public Object toPayload() {
    return state;
  }
}
