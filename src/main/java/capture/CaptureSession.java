/*
 * Pending jobs kept in a plain ArrayList, with a monitor that callers synchronize on before they
 * read or change the list.
 */
package capture;

import async.JobBase;

import java.util.ArrayList;
import java.util.List;

/** A capture session whose pending jobs are changed only under its lock. */
public final class CaptureSession {
  public final Object lock = new Object();
  public final List<JobBase> pendingJobs = new ArrayList<>();
}
