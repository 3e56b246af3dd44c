/*
 * One-argument callback, used for example by IndexedLambda and as a transform.
 */
package functions;

import base.AnyFunction;

/** Callback that takes one argument. */
public interface UnaryFunction extends AnyFunction {
  Object invoke(Object argument);
}
