/*
 * Wraps a thrown exception so it can be passed around as a value; ResultHelper.createFailure
 * builds it.
 */
package base;

/** Outcome of a computation that threw; holds what it threw. */
public final class ResultFailure {
  public final Throwable exception;

  public ResultFailure(Throwable exception) {
    this.exception = exception;
  }
}
