/*
 * Static guards that throw NullPointerException with the offending name in the message, plus a
 * null-safe equality test.
 */
package intrinsics;

/** Null checks and equality for the project's callbacks. */
public final class Checks {
  private Checks() {
  }

  /** Throws NullPointerException naming the parameter when value is null. */
  public static void checkParameterNotNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  /** Throws NullPointerException naming the expression when value is null. */
  public static void checkExpressionNotNull(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }

  public static boolean areEqual(Object first, Object second) {
    // Two nulls are equal, and a null first argument never has equals called on it.
    return first == null ? second == null : first.equals(second);
  }
}
