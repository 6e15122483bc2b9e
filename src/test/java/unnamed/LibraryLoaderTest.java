/*
 * Checks that LibraryLoader.load returns false, and does not throw, for a library name found in no
 * search location.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryLoaderTest {
    @Test
    public void aLibraryFoundNowhereDoesNotLoad() {
        assertFalse(new LibraryLoader(RuntimeEnvironment.getApplication()).load("weft_missing_library"));
    }
}
