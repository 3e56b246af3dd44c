/*
 * Adapts a MethodChannel.Result into a UnaryFunction: invoke replies success with the argument.
 */
package plugin;

import base.Done;

import functions.UnaryFunction;

import io.flutter.plugin.common.MethodChannel;

/** Bound reference to a result's success. */
public final class ResultCallback implements UnaryFunction {
  private final Object receiver;

  public ResultCallback(int arity, Object receiver, Class owner, String name, String signature,
      int flags, int kind) {
    this.receiver = receiver;
  }

  @Override
  public final Object invoke(Object value) {
    ((MethodChannel.Result) receiver).success(value);
    // Returns the Done marker because success itself returns nothing.
    return Done.INSTANCE;
  }
}
