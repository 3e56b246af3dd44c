/*
 * Runnable whose run forwards to the action given at construction; exceptions from the action
 * reach the caller.
 */
package capture;

/** A task posted to a handler; running it runs the action it was made with. */
public final class ScheduledTask implements Runnable {
  private final Runnable action;

  public ScheduledTask(Runnable action) {
    this.action = action;
  }

  @Override
  public final void run() {
    action.run();
  }
}
