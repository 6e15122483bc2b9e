/*
 * LambdaFunction is a single class whose constructor number selects the behaviour, and these tests
 * pin several of those numbered behaviours: naming audio sources, hex-encoding bytes, formatting
 * sort orders and nested arrays, pruning usage keys to today, failing on an outcome without an
 * error, and making paths canonical.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LambdaFunctionTest {

    @Test
    public void audioSourcesAreNamedForTheAudioReport() {
        String joined = CollectionUtils.joinToString(
                Arrays.asList(new ValuePair<>(1, true), new ValuePair<>(7, false), new ValuePair<>(3, false)),
                null, null, null, new LambdaFunction(3), 31);
        // The pair (1, true) renders as the silenced mic, 7 as voice communication, and 3 falls
        // back to its number.
        assertEquals("mic (silenced), voice communication, source 3", joined);
    }

    @Test
    public void keyBytesBecomeLowercaseHex() {
        // Bytes 10, -1 and 127 become 0a, ff and 7f: two lowercase digits per byte, with negative
        // bytes taken as unsigned.
        assertEquals("0aff7f", Bytes.join(new byte[]{10, -1, 127}, "", new LambdaFunction(26), 30));
    }

    @Test
    public void sortOrdersAndArraysAreWrittenAsText() {
        assertEquals("name ASC", new LambdaFunction(11).invoke(Map.of("column", "name", "isAsc", true)));
        assertEquals("date desc", new LambdaFunction(9).invoke(new SortOrder("date", false)));
        // A map without isAsc fails with NullPointerException instead of using a default.
        assertThrows(NullPointerException.class, () -> new LambdaFunction(11).invoke(Map.of("column", "name")));
        assertEquals("[1, [a, null]]", new LambdaFunction(13).invoke(new Object[]{1, new Object[]{"a", null}}));
    }

    @Test
    public void usageKeysKeepOnlyTodayAndTheCountFollows() {
        String today = UsageTracker.dayStamp(System.currentTimeMillis());
        PreferencesEditor editor = new PreferencesEditor();
        PreferenceKey camera = new PreferenceKey("camera");
        PreferenceKey calls = new PreferenceKey("calls");
        editor.set(camera, Set.of("2020-01-01", today));
        editor.set(calls, Set.of("2020-01-01"));
        editor.set(UsageTracker.countKey, 5L);

        new LambdaFunction(23).invoke(editor);

        // Only today's stamp survives under camera, calls loses its only entry and is removed, and
        // the count becomes 1, matching the single surviving stamp.
        assertEquals(Map.of(camera, Set.of(today), UsageTracker.countKey, 1L), editor.asMap());
    }

    @Test
    public void failedOutcomesNeedTheirErrorAndPathsAreMadeCanonical() throws Exception {
        assertEquals(null, new LambdaFunction(99).invoke(new Outcome(true, new IllegalStateException("x"))));
        // A failed outcome that has no error throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new LambdaFunction(0).invoke(new Outcome(true, null)));
        File dir = new File(System.getProperty("java.io.tmpdir"));
        assertEquals(new CanonicalPath(dir.getCanonicalPath()),
                new LambdaFunction(20).invoke(new File(dir, "x/..")));
    }
}
