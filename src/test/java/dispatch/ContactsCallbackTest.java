/*
 * Tests DispatchLambda case 3, which takes a ContentResolver and a set and, for a batch of ids,
 * adds to that set the ids whose contacts data rows are read-only. Setup registers
 * ContactsProvider and inserts rows 1 to 4, of which only row 3 is not read-only.
 */
package dispatch;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.ContactsContract;

import com.android.providers.contacts.ContactsProvider;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsCallbackTest {
  private ContentResolver resolver;

  @Before
  public void addRows() {
    Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
    for (int id = 1; id <= 4; id++) {
      ContentValues row = new ContentValues();
      row.put("_id", id);
      row.put("is_read_only", id == 3 ? 0 : 1);
      resolver.insert(ContactsContract.Data.CONTENT_URI, row);
    }
  }

  private Set<Object> readOnlyOf(List<?> batch) {
    // The set starts with "old" to show that the branch only adds to it and never clears it.
    Set<Object> readOnlyIds = new LinkedHashSet<>(Arrays.asList("old"));
    new DispatchLambda(3, resolver, readOnlyIds).invoke(batch);
    return readOnlyIds;
  }

  @Test
  public void addsTheReadOnlyIdsOfTheBatch() {
    // Batch 1, 2, 3: rows 1 and 2 are read-only and row 3 is not, so only "1" and "2" join "old".
    assertEquals(new LinkedHashSet<>(Arrays.asList("old", "1", "2")),
        readOnlyOf(Arrays.asList("1", "2", "3")));
  }

  @Test
  public void leavesTheSetWhenNothingMatchesOrAnElementIsNoString() {
    // Row 3 is not read-only and "9" has no row, so nothing is added.
    assertEquals(Set.of("old"), readOnlyOf(Arrays.asList("3", "9")));
    // One non-String element (the Integer 2) makes the whole batch add nothing, even the read-only
    // "1".
    assertEquals(Set.of("old"), readOnlyOf(Arrays.asList("1", 2)));
  }
}
