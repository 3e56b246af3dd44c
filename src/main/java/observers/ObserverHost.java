/*
 * Holds registered observers in a plain list, in registration order, with duplicates allowed.
 */
package observers;

import java.util.ArrayList;
import java.util.List;

/** Keeps the observers registered with it. */
public final class ObserverHost {
  public final List<Observer> registry = new ArrayList<>();
}
