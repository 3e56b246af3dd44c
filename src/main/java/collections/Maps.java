/*
 * Static builders that return LinkedHashMaps, so results keep their keys in insertion order.
 */
package collections;

import base.KeyValue;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds insertion-ordered maps. */
public final class Maps {
  private Maps() {
  }

  /** A new map with the entries of first, then those of second, which win on a shared key. */
  public static LinkedHashMap plus(Map first, Map second) {
    LinkedHashMap result = new LinkedHashMap(first);
    // A shared key keeps its place from first and takes its value from second. For example, {a=1,
    // b=2} plus {b=3} gives {a=1, b=3}.
    result.putAll(second);
    return result;
  }

  /** A map of the pairs in order; null values are kept. */
  public static LinkedHashMap mapOf(KeyValue... pairs) {
    LinkedHashMap result = new LinkedHashMap();
    for (KeyValue pair : pairs) {
      // A repeated key keeps its first position and takes its last value.
      result.put(pair.key, pair.value);
    }
    return result;
  }
}
