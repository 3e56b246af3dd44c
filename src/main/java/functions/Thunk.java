/*
 * Zero-argument callback; ErrorTask calls one after a failure has been reported.
 */
package functions;

import base.AnyFunction;

/** Callback that takes no argument. */
public interface Thunk extends AnyFunction {
  Object call();
}
