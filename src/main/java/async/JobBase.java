/*
 * CompletableFuture base for jobs. cancel and getCompletedValue are built on its completion state,
 * so reads never wait.
 */
package async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

/** A job that ends with a value, a failure or a cancellation. */
public class JobBase extends CompletableFuture<Object> {
  /** Ends the job as cancelled, with cause as the reason. */
  public void cancel(CancellationException cause) {
    completeExceptionally(cause);
  }

  /** The value of a finished job; throws IllegalStateException while it is still running. */
  public Object getCompletedValue() {
    if (!isDone()) {
      throw new IllegalStateException("This job has not completed yet");
    }
    // isDone was checked first, so join never blocks. A cancelled job rethrows its
    // CancellationException, and other failures come back wrapped in CompletionException.
    return join();
  }
}
