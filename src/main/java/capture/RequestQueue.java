/*
 * Pending requests kept in a plain ArrayList; callers synchronize on lock before they read or
 * change it.
 */
package capture;

import java.util.ArrayList;
import java.util.List;

/** Requests whose waiters are still pending, changed only under its lock. */
public final class RequestQueue {
  public final Object lock = new Object();
  public final List<Object> pending = new ArrayList<>();
}
