/*
 * Reads string columns by name. Each column index is looked up only once per cursor and reused on
 * later calls.
 */
package cursors;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Reads cursor columns by name, caching each cursor's column indexes. */
public final class CursorUtils {
  /** Column indexes by name for each open cursor; a closed cursor drops out once unreachable. */
  private static final WeakHashMap<Cursor, Map<String, Integer>> cache = new WeakHashMap<>();

  private CursorUtils() {
  }

  /**
   * Synchronized because the shared WeakHashMap is not thread-safe.
   */
  public static synchronized String getString(Cursor cursor, String column) {
    Map<String, Integer> columns = cache.computeIfAbsent(cursor, key -> new HashMap<>());
    // getColumnIndexOrThrow runs only on a column's first lookup and throws
    // IllegalArgumentException if the column is absent. A failed lookup caches nothing.
    return cursor.getString(columns.computeIfAbsent(column, cursor::getColumnIndexOrThrow));
  }
}
