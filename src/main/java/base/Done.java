/*
 * Singleton marker that callbacks such as ResultCallback return when they have no value.
 */
package base;

/** The value of a callback that has nothing to return. */
public final class Done {
  public static final Done INSTANCE = new Done();

  private Done() {
  }
}
