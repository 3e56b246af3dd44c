/*
 * Runs tasks asynchronously by posting them to the handler's queue, so dispatch returns before the
 * task runs.
 */
package handlers;

import android.os.Handler;

/** Runs tasks on the thread of a handler. */
public final class HandlerDispatcher {
  public final Handler handler;

  public HandlerDispatcher(Handler handler) {
    this.handler = handler;
  }

  public void dispatch(Runnable task) {
    handler.post(task);
  }
}
