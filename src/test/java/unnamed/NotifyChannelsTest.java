/*
 * Checks how a chat's notification channel id is chosen. The first resolve makes a channel with
 * counter 1, named after the chat, with the default sound, and deletes an older messages channel.
 * Resolving again with the same sound reuses that channel. A changed sound makes a new channel
 * with the next counter, deletes the previous one and saves the new id. The second test pins the
 * id and sound-name helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyChannelsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aChatsChannelIsMadeKeptAndMadeAnewWhenItsSoundChanges() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // An existing channel under the old messages id, which the first resolve is expected to
        // delete.
        manager.createNotificationChannel(new NotificationChannel("messages.2", "Old", NotificationManager.IMPORTANCE_HIGH));

        // The sound name system maps to the default notification uri, and the id is chat.2
        // followed by a space and counter 1.
        String first = NotifyChannels.resolveChannelId(context, manager, "chat.2", "system", "Alice");
        assertEquals("chat.2 1", first);
        assertEquals("Alice", manager.getNotificationChannel(first).getName().toString());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, manager.getNotificationChannel(first).getSound());
        assertTrue(shadowOf(manager).isChannelDeleted("messages.2"));

        assertEquals(first, NotifyChannels.resolveChannelId(context, manager, "chat.2", "system", "Alice"));

        // An empty sound and a null name: the channel has no sound, keeps the earlier name Alice,
        // and the counter goes from 1 to 2.
        String silent = NotifyChannels.resolveChannelId(context, manager, "chat.2", "", null);
        assertEquals("chat.2 2", silent);
        assertNull(manager.getNotificationChannel(silent).getSound());
        assertEquals("Alice", manager.getNotificationChannel(silent).getName().toString());
        assertTrue(shadowOf(manager).isChannelDeleted(first));
        assertEquals(silent, NotifyChannels.getSavedChannelId(context, "chat.2"));
    }

    @Test
    public void channelIdsAndSoundNamesFollowTheirRules() {
        // message with .2 gives chat.2; chatmessages normalises to chat, and null to an empty
        // string.
        assertEquals("chat.2", NotifyChannels.buildChannelId("message", ".2"));
        assertEquals("chat", NotifyChannels.normalizeMessagesId("chatmessages"));
        assertEquals("", NotifyChannels.normalizeMessagesId(null));
        assertNull(NotifyChannels.resolveSoundUri(context, ""));
        // An empty name gives no sound at all, while this file path falls back to the default
        // notification uri.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, NotifyChannels.resolveSoundUri(context, "/outside/ring.ogg"));
    }
}
