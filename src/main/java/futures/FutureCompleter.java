/*
 * CompletableFuture with setter-style names. Only the first of set, setException or setCancelled
 * takes effect, and later calls are ignored.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/** A future that its owner settles with a value, a failure or a cancellation. */
public final class FutureCompleter extends CompletableFuture<Object> {
  public void set(Object value) {
    complete(value);
  }

  public void setException(Throwable failure) {
    completeExceptionally(failure);
  }

  public void setCancelled() {
    cancel(false);
  }
}
