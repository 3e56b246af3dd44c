/*
 * Read access to a finished job's value, implemented by CompletableValue.
 */
package async;

/** A job whose value can be read once it is done. */
public interface DeferredValue {
  Object getCompleted();
}
