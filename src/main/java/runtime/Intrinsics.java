/*
 * Static null checks used by parcel creators that throw NullPointerException on null.
 */
package runtime;

/** Null checks for parcel creators. */
public final class Intrinsics {
  private Intrinsics() {
  }

  /** Throws NullPointerException naming the parameter when value is null. */
  public static void checkNotNullParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  /**
   * Unlike checkNotNullParameter, this throws with no message.
   */
  public static void checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }
}
