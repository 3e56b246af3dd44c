/*
 * Static helpers that walk an Iterable once, either appending each element to a StringBuilder or
 * copying it into a new ArrayList in iteration order.
 */
package collections;

import functions.UnaryFunction;

import java.util.ArrayList;

/** Operations over any Iterable. */
public final class Iterables {
  private Iterables() {
  }

  /**
   * Joins the elements, each mapped through transform. Bits of defaults pick the optional
   * arguments that take their default: 2 the prefix, 4 the postfix, both then empty; 8 and 16 the
   * limit and its truncation mark, which default to no limit.
   */
  public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
      CharSequence postfix, UnaryFunction transform, int defaults) {
    StringBuilder text = new StringBuilder((defaults & 2) != 0 ? "" : prefix);
    int count = 0;
    for (Object item : items) {
      // The separator goes before every element except the first. For example, items a, b, c with
      // separator ", " and defaults 6 give "a, b, c".
      if (count++ > 0) {
        text.append(separator);
      }
      // With no transform the element itself is appended, so a null element becomes the text
      // "null".
      text.append(transform != null ? transform.invoke(item) : item);
    }
    return text.append((defaults & 4) != 0 ? "" : postfix).toString();
  }

  public static ArrayList toArrayList(Iterable items) {
    ArrayList list = new ArrayList();
    for (Object item : items) {
      list.add(item);
    }
    return list;
  }
}
