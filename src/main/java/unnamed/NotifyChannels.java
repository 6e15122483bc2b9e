/*
 * Manages per-shortcut notification channels and keeps state in the private "notify_channels"
 * preferences: for each shortcut the current channel id and sound name, plus one serial counter
 * shared by every method that mints ids. resolveChannelId reads that state and asks
 * ChannelKeys.resolve what to do. It then makes a fresh channel, recreates the existing one under
 * a new id with a new sound, or reuses it. When it recreates a channel, conversation children and
 * active notifications are moved over by createConversationChannel and migrateNotifications before
 * the old channels are deleted. Sound names become URIs in resolveSoundUri, which grants read
 * access to system packages for app-provided files.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.ralvelor.weft.R;

public final class NotifyChannels {
    public static final List emptyList = ChannelKeys.keys;
    /**
     * Notification-usage sonification attributes, applied to every sound set here except a
     * conversation that keeps its own attributes.
     */
    public static final AudioAttributes soundAttributes;

    static {
        soundAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /**
     * Copies parent's settings under parent's name and the given sound, links the copy as a
     * conversation of channel's id and shortcutId, and registers it. Returns the new id, which
     * ChannelKeys.format builds from a fresh serial and "channelId shortcutId".
     */
    public static String createConversationChannel(Context context,
            NotificationManager notificationManager, NotificationChannel channel,
            String shortcutId, NotificationChannel parent, Uri uri,
            AudioAttributes audioAttributes) {
        String unique = Strings.concat(channel.getId(), " ", shortcutId);
        List list = ChannelKeys.keys;
        SharedPreferences prefs = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE);
        // The same counter is used by resolveChannelId. It is incremented before use, so the first
        // id ever minted uses serial 1.
        int serial = prefs.getInt("serial", 0) + 1;
        prefs.edit().putInt("serial", serial).apply();
        String channelId = ChannelKeys.format(serial, unique);
        CharSequence name = parent.getName();
        NotificationChannel child = copyChannel(parent, channelId, name, uri, audioAttributes);
        child.setConversationId(channel.getId(), shortcutId);
        notificationManager.createNotificationChannel(child);
        return channelId;
    }

    public static NotificationChannel findParentChannel(NotificationManager notificationManager,
            String shortcutId) {
        // Collects channels whose conversation id equals shortcutId. Returns the first one whose
        // parent id starts with "chat", or else the first match of all.
        List<NotificationChannel> allChannels = notificationManager.getNotificationChannels();
        ArrayList matches = new ArrayList();
        for (NotificationChannel candidate : allChannels) {
            if (Equality.equal(candidate.getConversationId(), shortcutId)) {
                matches.add(candidate);
            }
        }
        // Prefer a conversation channel whose parent is a chat channel
        NotificationChannel chatChild = null;
        for (Object next : matches) {
            String parentChannelId = ((NotificationChannel) next).getParentChannelId();
            if (parentChannelId != null && Text.startsWith(parentChannelId, "chat", false)) {
                chatChild = (NotificationChannel) next;
                break;
            }
        }
        return chatChild == null ? (NotificationChannel) ListOps.first(matches) : chatChild;
    }

    public static NotificationChannel copyChannel(NotificationChannel channel, String id,
            CharSequence newName, Uri uri, AudioAttributes audioAttributes) {
        NotificationHelper.doNothing();
        // Importance, description, group, badge, vibration, lights, lockscreen visibility and DND
        // bypass come from channel. Id, name and sound come from the arguments.
        NotificationChannel newChannel = PipBuilder
                .create(id, newName, channel.getImportance());
        newChannel.setDescription(channel.getDescription());
        newChannel.setGroup(channel.getGroup());
        newChannel.setShowBadge(channel.canShowBadge());
        newChannel.setSound(uri, audioAttributes);
        newChannel.enableVibration(channel.shouldVibrate());
        newChannel.setVibrationPattern(channel.getVibrationPattern());
        newChannel.enableLights(channel.shouldShowLights());
        newChannel.setLightColor(channel.getLightColor());
        newChannel.setLockscreenVisibility(channel.getLockscreenVisibility());
        newChannel.setBypassDnd(channel.canBypassDnd());
        return newChannel;
    }

    /**
     * Falls back to shortcutId itself when no mapping was saved.
     */
    public static String getSavedChannelId(Context context, String shortcutId) {
        SharedPreferences prefs = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE);
        // "id " plus shortcutId is the same key that saveChannelMapping writes.
        String savedId = prefs.getString("id " + shortcutId, null);
        return savedId == null ? shortcutId : savedId;
    }

    public static String resolveChannelId(Context context, NotificationManager manager,
            String shortcutId, String soundPref, String conversationName) {
        // A saved id is tried as the channel id; without one, shortcutId itself is looked up as
        // the channel id.
        String savedId = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE)
                .getString("id ".concat(shortcutId), null);
        NotificationChannel existingChannel = manager
                .getNotificationChannel(savedId != null ? savedId : shortcutId);
        String savedSound = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE)
                .getString("sound ".concat(shortcutId), null);
        boolean channelExists = existingChannel != null;
        List list = ChannelKeys.keys;
        // First call with serial 0 is a probe. Only when it does not answer ExistingChannel is the
        // serial bumped and resolve called again, so reusing a channel never uses up a serial.
        SoundAction result = ChannelKeys.resolve(shortcutId, savedId,
                channelExists, savedSound, soundPref, 0);
        if (result instanceof ExistingChannel) {
            // Rebuilt so the result carries the live channel's id instead of whatever the probe
            // produced.
            result = new ExistingChannel(Objects.requireNonNull(existingChannel.getId()));
        } else {
            SharedPreferences prefs = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE);
            int serial = prefs.getInt("serial", 0) + 1;
            prefs.edit().putInt("serial", serial).apply();
            result = ChannelKeys.resolve(shortcutId, savedId,
                    existingChannel != null, savedSound, soundPref, serial);
        }
        // Make path: a brand-new channel named by conversationName, or by the localized messages
        // string when that is null, with its sound resolved from make.sound.
        if (result instanceof Make) {
            Make make = (Make) result;
            String channelId = make.channelId;
            String sound = make.sound;
            NotificationHelper.doNothing();
            NotificationChannel newChannel = PipBuilder.createWithId(
                    channelId,
                    conversationName == null ? LocaleUtils
                            .getLocalizedString(context, R.string.channel_messages) : conversationName);
            PipBuilder.configure(newChannel);
            newChannel.setSound(resolveSoundUri(context, sound), soundAttributes);
            manager.createNotificationChannel(newChannel);
            String deleteId = shortcutId;
            if (Text.startsWith(shortcutId, "chat", false)) {
                // Delete the channel whose id has "messages" in place of "chat"
                int start = StringOps.indexOf(shortcutId, "chat", 0, 2);
                if (start >= 0) {
                    // For "chat.2", start is 0 and end is 4, so deleteId becomes "messages" + ".2"
                    // = "messages.2". If "chat" is not found, deleteId stays shortcutId.
                    int end = 4 + start;
                    if (end < start) {
                        Failures.raise(Strings.concat("End index (", end, ") is less than start index (", start,
                                ")."));
                        return null;
                    }
                    deleteId = new StringBuilder().append(shortcutId, 0, start).append((CharSequence) "messages")
                            .append(shortcutId, end, shortcutId.length()).toString();
                }
                manager.deleteNotificationChannel(deleteId);
                PipBuilder.cleanUp(manager);
            }
            // Saving the new id and sound lets the next call find this channel through the saved
            // mapping.
            saveChannelMapping(context, shortcutId, channelId, sound);
            return channelId;
        }
        // NewChannel path: the existing channel is copied under the new id with the new sound, and
        // keeps its name unless conversationName is given.
        if (result instanceof NewChannel) {
            NewChannel newChannel = (NewChannel) result;
            String channelId = newChannel.channelId;
            String soundId = newChannel.soundName;
            Uri soundUri = resolveSoundUri(context, soundId);
            CharSequence channelName = conversationName != null ? conversationName : existingChannel.getName();
            manager.createNotificationChannel(copyChannel(existingChannel, channelId,
                    channelName, soundUri, soundAttributes));
            // On API 30 and above, every conversation channel whose parent is the old channel is
            // recreated under the new one. Each child uses its saved "chat-sound:" entry if there
            // is one. If it shared the old parent's sound, it takes the new parent's sound.
            // Otherwise it keeps its own sound and attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Read back from the manager, this is the channel just created, and it becomes the
                // parent of each recreated conversation.
                NotificationChannel removed = manager.getNotificationChannel(channelId);
                List<NotificationChannel> allChannels = manager.getNotificationChannels();
                ArrayList children = new ArrayList();
                for (NotificationChannel candidate : allChannels) {
                    if (Equality.equal(candidate.getParentChannelId(), existingChannel.getId())) {
                        children.add(candidate);
                    }
                }
                for (Object next : children) {
                    NotificationChannel conversationChannel = (NotificationChannel) next;
                    String conversationId = conversationChannel.getConversationId();
                    if (conversationId == null) {
                        continue;
                    }
                    SharedPreferences prefs = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE);
                    String chatSound = prefs.getString("chat-sound:".concat(conversationId), null);
                    ValuePair soundInfo;
                    if (chatSound != null) {
                        Uri uri = resolveSoundUri(context, chatSound);
                        soundInfo = new ValuePair(uri, soundAttributes);
                    } else if (Equality.equal(
                            conversationChannel.getSound(),
                            existingChannel.getSound())) {
                        soundInfo = new ValuePair(soundUri, soundAttributes);
                    } else {
                        Uri ownSound = conversationChannel.getSound();
                        AudioAttributes ownAttributes = conversationChannel.getAudioAttributes();
                        soundInfo = new ValuePair(ownSound, ownAttributes);
                    }
                    Uri conversationSound = (Uri) soundInfo.first;
                    AudioAttributes conversationAttrs = (AudioAttributes) soundInfo.second;
                    String childChannelId = createConversationChannel(
                            context,
                            manager, removed, conversationId,
                            conversationChannel, conversationSound,
                            conversationAttrs);
                    // Moves notifications from the old child, plus any the ChannelMatcher accepts,
                    // onto the new child. Then it deletes the old child.
                    migrateNotifications(context, manager, conversationChannel, childChannelId,
                        new ChannelMatcher(conversationId, existingChannel, 1));
                }
            }
            // After the children are handled, the old parent's own notifications are moved and the
            // old parent is deleted.
            migrateNotifications(context, manager, existingChannel, channelId,
                new LambdaFunction(28));
            saveChannelMapping(context, shortcutId, channelId, soundId);
            String columnName = StringOps.substringBefore(shortcutId, '.', shortcutId);
            if (columnName.equals("chat")) {
                columnName = "message";
            }
            // Only for the log line. For "chat.2", the column "chat" is shown as "message" and the
            // slot is "2"; with no dot the slot is empty.
            int dot = shortcutId.indexOf('.', 0);
            String slot;
            if (dot == -1) {
                slot = "";
            } else {
                slot = shortcutId.substring(dot + 1, shortcutId.length());
            }
            AppLog.log(4, "NotifyChannels",
                    Strings.concat("The ", columnName, " channel of account slot '", slot, "' made anew for its sound"),
                    null);
            return channelId;
        }
        if (result instanceof ExistingChannel) {
            // Records a mapping with the "system" sound only if none was saved, so an existing
            // mapping and its sound stay as they are.
            if (savedId == null) {
                saveChannelMapping(context, shortcutId, ((ExistingChannel) result).channelId,
                        "system");
            }
            if (conversationName != null && !conversationName.equals(existingChannel.getName().toString())) {
                // createNotificationChannel on an existing id updates its name, so this renames
                // the channel in place.
                existingChannel.setName(conversationName);
                manager.createNotificationChannel(existingChannel);
            }
            return ((ExistingChannel) result).channelId;
        }
        // Reached only if resolve returned none of the three handled result types.
        Log2.report();
        return null;
    }

    /**
     * Acts only on URIs of this app's "<package>.files" authority. It grants read access to the
     * system UI and on API 33+ also to "android". A refused grant is logged and the loop
     * goes on.
     */
    public static void grantSoundPermission(Context context, Uri soundUri) {
        // A null soundUri gives a null authority here instead of throwing.
        String authority = (soundUri != null) ? soundUri.getAuthority() : null;
        if (!Equality.equal(authority, context.getPackageName() + ".files")) {
            return;
        }
        ArrayList packages = ListOps.concat(
                (Collection) Lists.of("com.android.systemui"),
                (Iterable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Lists.of("android") : EmptyList.INSTANCE));
        for (Object next : packages) {
            String pkg = (String) next;
            try {
                context.grantUriPermission(pkg, soundUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                AppLog.log(5, "NotifyChannels", "No grant of a notification sound to " + pkg, e);
            }
        }
    }

    public static void migrateNotifications(Context context, NotificationManager manager,
            NotificationChannel oldChannel, String newChannelId, Invokable shouldMigrate) {
        // getActiveNotifications lists this app's posted notifications. Because of the
        // short-circuit, shouldMigrate runs only for notifications that are not on oldChannel.
        for (StatusBarNotification sbn : manager.getActiveNotifications()) {
            Notification notification = sbn.getNotification();
            if (Equality.equal(notification.getChannelId(),
                    oldChannel.getId())
                    || (Boolean) shouldMigrate.invoke(sbn)) {
                // Each matching notification is re-posted with the same tag and id so it replaces
                // the old one in place. setOnlyAlertOnce keeps the repost from alerting again.
                Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
                Notification newNotification = builder
                        .setChannelId(newChannelId)
                        .setOnlyAlertOnce(true)
                        .build();
                manager.notify(sbn.getTag(), sbn.getId(), newNotification);
            }
        }
        // The old channel is deleted whether or not any notification moved.
        manager.deleteNotificationChannel(oldChannel.getId());
    }

    public static void saveChannelMapping(Context context, String shortcutId, String channelId,
            String soundName) {
        // Writes the "id " and "sound " keys that getSavedChannelId and resolveChannelId read
        // back.
        context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE).edit()
                .putString("id ".concat(shortcutId), channelId)
                .putString("sound ".concat(shortcutId), soundName)
                .apply();
    }

    public static String buildChannelId(String shortcutId, String slotId) {
        List list = ChannelKeys.keys;
        // "message" maps to "chat" and then slotId is appended, so ("message", ".2") gives
        // "chat.2".
        String columnName = shortcutId.equals("message") ? "chat" : shortcutId;
        return columnName.concat(slotId);
    }

    public static String normalizeMessagesId(String id) {
        List list = ChannelKeys.keys;
        // A null id is replaced with "messages" before the suffix is removed.
        return StringOps.removeSuffix(id == null ? "messages" : id, "messages");
    }

    public static Uri resolveSoundUri(Context context, String soundName) {
        // An empty name returns null, which setSound treats as no sound. "system" returns the
        // default notification sound.
        if (Equality.equal(soundName, "")) {
            return null;
        }
        if (Equality.equal(soundName, "system")) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        try {
            // Any other name is treated as a file path and turned into a content URI under the
            // "<package>.files" authority, then granted to system packages.
            Uri uri = FileUriProvider.getUriForFile(context,
                    context.getPackageName() + ".files", new File(soundName));
            grantSoundPermission(context, uri);
            return uri;
        } catch (IllegalArgumentException e) {
            // A path the provider does not cover throws IllegalArgumentException and falls back to
            // the default sound.
            AppLog.log(5, "NotifyChannels", "A notification sound outside notify_sounds: the system's plays instead", e);
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
    }
}
