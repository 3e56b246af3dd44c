/*
 * Permits accumulate: two trigger calls before any wait let two later acquire or tryAcquire calls
 * pass straight through.
 */
package signals;

import java.util.concurrent.Semaphore;

/** A signal that a waiter sees by acquiring the permit that trigger releases. */
public final class Trigger extends Semaphore {
  public Trigger() {
    super(0);
  }

  public void trigger() {
    release();
  }
}
