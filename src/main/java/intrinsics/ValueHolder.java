/*
 * Mutable box whose value starts null and can be read or replaced by any code holding it.
 */
package intrinsics;

/** A value that callbacks share and may replace. */
public final class ValueHolder {
  public Object value;
}
