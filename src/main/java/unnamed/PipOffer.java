/*
 * Holds a picture-in-picture setup as an immutable value (auto-enter flag, ordered button states,
 * aspect ratio) and turns it into Android PictureInPictureParams. toPictureInPictureParams walks
 * the buttons in order and maps each id and enabled flag to an icon and a string resource. It then
 * localizes the label and attaches a broadcast PendingIntent, taken from the shared ActionCache
 * map or created and stored there. equals, hashCode and toString all use the same four fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.ralvelor.weft.CallActionReceiver;
import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.R;

public final class PipOffer {
    /**
     * Order matters: a button's index here plus 4310 is its PendingIntent request code, so mic,
     * camera, hangUp and play get 4310 to 4313.
     */
    public static final List<String> ACTION_IDS = Lists.<String>of("mic", "camera", "hangUp", "play");
    /**
     * Fallback offer with auto-enter off, EmptyItems.INSTANCE as buttons and a 9:16 ratio.
     */
    public static final PipOffer DEFAULT = new PipOffer(false, EmptyItems.INSTANCE, 9, 16);

    public PipOffer(final boolean on, final List<ValuePair<String, Boolean>> buttons, final int ratioWidth, final int ratioHeight) {
        this.on = on;
        this.buttons = buttons;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    public final boolean on;
    public final List<ValuePair<String, Boolean>> buttons;
    public final int ratioWidth;
    public final int ratioHeight;

    public final PictureInPictureParams toPictureInPictureParams(final MainActivity activity) {
        final PictureInPictureParams.Builder builder;
        builder = PipBuilder.newBuilder().setAspectRatio(new Rational(ratioWidth, ratioHeight));

        final List<RemoteAction> actions;
        actions = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable<?>) buttons, 10));

        final Iterator<ValuePair<String, Boolean>> iterator = buttons.iterator();
        while (iterator.hasNext()) {
            final ValuePair<String, Boolean> element = iterator.next();
            final String id = element.first;
            final boolean enabled = element.second;

            final ValuePair<Integer, Integer> iconAndText;

            // Each case switches on hashCode and then confirms with equals, so an id that only
            // collides does not match. Any id without a matching case, including play, gets the
            // play/pause pair chosen by enabled.
            switch (id.hashCode()) {
            default:
                if (enabled) {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_pause, R.string.pip_pause);
                } else {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_play, R.string.pip_play);
                }

                break;
            case 108103:
                if (id.equals("mic")) {
                    // Labels name the action a tap performs: an enabled mic shows pip_mute and a
                    // disabled one shows pip_unmute.
                    if (enabled) {
                        iconAndText = new ValuePair<>(R.drawable.ic_pip_mic, R.string.pip_mute);
                    } else {
                        iconAndText = new ValuePair<>(R.drawable.ic_pip_mic_off, R.string.pip_unmute);
                    }

                    break;
                }

                if (enabled) {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_pause, R.string.pip_pause);
                } else {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_play, R.string.pip_play);
                }

                break;
            case -1224575315:
                if (id.equals("hangUp")) {
                    // Hang-up looks the same whatever enabled is.
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_hang_up, R.string.pip_hang_up);
                    break;
                }

                if (enabled) {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_pause, R.string.pip_pause);
                } else {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_play, R.string.pip_play);
                }

                break;
            case -1367751899:
                if (id.equals("camera")) {
                    // As with the mic, an enabled camera shows the camera icon with
                    // pip_camera_off.
                    if (enabled) {
                        iconAndText = new ValuePair<>(R.drawable.ic_pip_camera, R.string.pip_camera_off);
                    } else {
                        iconAndText = new ValuePair<>(R.drawable.ic_pip_camera_off, R.string.pip_camera_on);
                    }

                    break;
                }

                if (enabled) {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_pause, R.string.pip_pause);
                } else {
                    iconAndText = new ValuePair<>(R.drawable.ic_pip_play, R.string.pip_play);
                }

                break;
            }

            final int icon;
            icon = iconAndText.first;

            final int text;
            text = iconAndText.second;

            final Context context;
            final String lang;

            // Below API 33, a stored flutter.language tag, if present, overrides the activity
            // locale through a configuration context. From API 33 on, or when no tag is stored,
            // the activity itself resolves the label.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (lang = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.language", null)) != null) {
                final Configuration config;
                // The configuration is copied, so setting the locale leaves the activity's own
                // configuration untouched.
                config = new Configuration(activity.getResources().getConfiguration());
                config.setLocale(Locale.forLanguageTag(lang));
                context = activity.createConfigurationContext(config);
                context.getClass();
            } else {
                context = activity;
            }

            final String label;
            label = context.getString(text);
            label.getClass();

            // broadcast intents are cached per button id
            final HashMap<String, PendingIntent> cache;
            cache = ActionCache.cache;

            Object intent;

            // The cache key is only the id, so later calls reuse the first intent made for an id
            // while the map holds it. The enabled state is not part of the key or the intent.
            if ((intent = cache.get(id)) == null) {
                // An id missing from ACTION_IDS gives indexOf -1 and request code 4309.
                // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing intent.
                intent = PendingIntent.getBroadcast(activity.getApplicationContext(), ACTION_IDS.indexOf(id) + 4310,
                    new Intent(activity, CallActionReceiver.class)
                    .setAction("example.weft.PIP")
                    .putExtra("id", id),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                intent.getClass();
                cache.put(id, (PendingIntent)intent);
            }

            PipBuilder.prepare();

            final RemoteAction action;
            // The localized label is passed twice, and the icon is loaded from the activity's
            // resources.
            action = PipBuilder.createAction(Icon.createWithResource(activity, icon), label, label, (PendingIntent)intent);

            actions.add(action);
        }

        PictureInPictureParams.Builder withActions;

        withActions = builder.setActions(actions);

        // Auto-enter is set only on API 31 and later; on older versions the on field does not
        // affect the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AutoEnter.setAutoEnter(withActions, on);
        }

        final PictureInPictureParams params;
        params = withActions.build();
        params.getClass();

        return params;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PipOffer)) {
            return false;
        }

        final PipOffer offer;
        offer = (PipOffer) other;

        // All four fields must match. buttons uses List.equals, so both the order and each pair's
        // equals count.
        if (on != offer.on || !buttons.equals(offer.buttons) || ratioWidth != offer.ratioWidth) {
            return false;
        }

        if (ratioHeight != offer.ratioHeight) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1231 or 1237, the Boolean.hashCode values, before it is mixed with the
        // other fields.
        return Integer.hashCode(ratioHeight) + Binder.combine(ratioWidth, (buttons.hashCode() + (on ? 1231 : 1237) * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        // For DEFAULT the output reads PipOffer(on=false, buttons=..., ratioWidth=9,
        // ratioHeight=16).
        sb = new StringBuilder("PipOffer(on=");
        sb.append(on);
        sb.append(", buttons=");
        sb.append(buttons);
        sb.append(", ratioWidth=");
        sb.append(ratioWidth);
        sb.append(", ratioHeight=");
        sb.append(ratioHeight);
        sb.append(')');
        return sb.toString();
    }
}
