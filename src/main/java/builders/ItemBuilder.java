/*
 * Mutable collector of items; ListBuilders.build exposes the items as a read-only view.
 */
package builders;

import java.util.ArrayList;
import java.util.List;

/** Collects items for helpers.ListBuilders. */
public final class ItemBuilder {
  public final List<Object> items = new ArrayList<>();

  public void add(Object item) {
    items.add(item);
  }
}
