/*
 * Closes a resource while another failure is already in flight, so that the original failure stays
 * the one reported.
 */
package helpers;

import java.io.Closeable;
import java.io.IOException;

/** Closes resources after a failure without hiding it. */
public final class CloseHelper {
  private CloseHelper() {
  }

  /** Closes the resource; a failure while closing is added to cause as suppressed. */
  public static void closeFinally(Closeable resource, Throwable cause) {
    try {
      resource.close();
    } catch (Throwable closeFailure) {
      // cause must be non-null and must not be closeFailure itself, or addSuppressed throws.
      cause.addSuppressed(closeFailure);
    }
  }
}
