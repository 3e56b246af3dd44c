/*
 * Turns a failure into an ErrorTask for the owning session and hands it to the session's
 * dispatcher, carrying the captured item, callback and earlier error alongside the new failure.
 */
package dispatch;

import base.Done;

import functions.Thunk;
import functions.UnaryFunction;

public final class ErrorForwarder implements UnaryFunction {
  public final Session owner;
  public final Task item;
  public final Thunk callback;
  public final Throwable error;

  public ErrorForwarder(Session owner, Task item, Thunk callback, Throwable error) {
    this.owner = owner;
    this.item = item;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public final Object invoke(Object argument) {
    Throwable failure = (Throwable) argument;
    owner.dispatcher.dispatch(new ErrorTask(owner, item, failure, callback, error));
    return Done.INSTANCE;
  }
}
