/*
 * Works with ItemBuilder: create starts an empty builder, and build wraps the builder's items.
 */
package helpers;

import builders.ItemBuilder;

import java.util.Collections;
import java.util.List;

/** Starts and finishes lists built item by item. */
public final class ListBuilders {
  private ListBuilders() {
  }

  public static ItemBuilder create() {
    return new ItemBuilder();
  }

  /** The builder's items as a read-only list. */
  public static List build(ItemBuilder builder) {
    // This is a view, not a copy, so items added to the builder later still appear in it.
    return Collections.unmodifiableList(builder.items);
  }
}
