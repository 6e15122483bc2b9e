/*
 * Checks that ChannelKeys.resolve keeps a notification channel id, replaces it when the sound
 * changes, or makes one when none exists, and that formatted ids match the sweep's pattern while
 * the fixed keys do not.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChannelKeysTest {
    @Test
    public void aNewSoundNeedsAChannelThatTheSweepKnowsAsMade() {
        // The same sound "bell" keeps "chat.1 4"; the sound "drum" gives "chat.1 5" from the last
        // argument 5; with no channel, "chat.1 6" is made with sound "system".
        assertEquals(new ExistingChannel("chat.1 4"), ChannelKeys.resolve("chat.1", "chat.1 4", true, "bell", "bell", 0));
        assertEquals(new NewChannel("chat.1 5", "drum"), ChannelKeys.resolve("chat.1", "chat.1 4", true, "bell", "drum", 5));
        assertEquals(new Make("chat.1 6", "system"), ChannelKeys.resolve("chat.1", null, false, null, null, 6));
        assertTrue(ChannelIds.pattern.nativePattern.matcher(ChannelKeys.format(5, "chat.1")).matches());
        // No fixed key may match the pattern, so the sweep never counts one as a made channel.
        for (String fixed : ChannelKeys.keys) {
            assertFalse(fixed, ChannelIds.pattern.nativePattern.matcher(fixed).matches());
        }
    }
}
