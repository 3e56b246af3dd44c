/*
 * Runnable for a session failure. When run, it calls a DispatchThunk built from the session and
 * the failure, and then calls the callback.
 */
package dispatch;

import functions.Thunk;

/** Tells the session's listener of a failure and then calls the callback, when it runs. */
public final class ErrorTask implements Runnable {
  public final Session session;
  public final Task item;
  public final Throwable failure;
  public final Thunk callback;
  public final Throwable error;

  public ErrorTask(Session session, Task item, Throwable failure, Thunk callback, Throwable error) {
    this.session = session;
    this.item = item;
    this.failure = failure;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public final void run() {
    // This runs first, so the callback starts only after this call returns; if it throws, the
    // callback is never called.
    new DispatchThunk(0, session, failure).call();
    callback.call();
  }
}
