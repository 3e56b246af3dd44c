/*
 * Factory that returns a ResultFailure typed as Object, so failures pass around like ordinary
 * results.
 */
package helpers;

import base.ResultFailure;

/** Builds outcomes of computations. */
public final class ResultHelper {
  private ResultHelper() {
  }

  public static Object createFailure(Throwable exception) {
    return new ResultFailure(exception);
  }
}
