/*
 * Job whose getCompleted returns its value once done and throws IllegalStateException while it is
 * still running.
 */
package async;

/** A job that its owner completes, and whose value can be read once it is done. */
public final class CompletableValue extends JobBase implements Completable, DeferredValue {
  @Override
  public Object getCompleted() {
    return getCompletedValue();
  }
}
