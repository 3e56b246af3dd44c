/*
 * Immutable key and value pair; Maps.mapOf puts each pair into its map in argument order.
 */
package base;

/** A key and its value, as collections.Maps.mapOf reads them. */
public final class KeyValue {
  public final Object key;
  public final Object value;

  public KeyValue(Object key, Object value) {
    this.key = key;
    this.value = value;
  }
}
