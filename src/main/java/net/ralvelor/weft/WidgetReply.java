/*
 * Handles taps from the home-screen widget. Without a room name it just closes; for a plain open,
 * or a reply made from the lock screen, it forwards to MainActivity with an action, a "weft" URI
 * and the room extra, then closes. Otherwise it shows a themed dialog with a multi-line text field
 * whose Send button stays disabled until text is typed; SendListener receives the field, this
 * activity and the room name.
 */
package net.ralvelor.weft;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import unnamed.ButtonTextWatcher;
import unnamed.DismissListener;
import unnamed.LocaleUtils;
import unnamed.SendListener;

/**
 * Activity started from the home-screen widget. Shows a reply dialog for the
 * room, or otherwise opens the room (or its lock-screen reply) in the app.
 */
public final class WidgetReply extends Activity {

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var roomName = getIntent().getStringExtra("net.ralvelor.weft.ROOM");
        if (roomName == null) { finish(); return; }

        var isReply = getIntent().getBooleanExtra("net.ralvelor.weft.WIDGET_REPLY", false);
        // The lock flag is ignored unless the reply flag is set, so three cases result: open,
        // lock-screen reply, or in-place dialog.
        var isLock = isReply && getIntent().getBooleanExtra("net.ralvelor.weft.WIDGET_LOCK", false);

        if (!isReply || isLock) {
            var action = isLock ? "net.ralvelor.weft.LOCK_REPLY" : "net.ralvelor.weft.OPEN_ROOM";
            // SINGLE_TOP lets a MainActivity already on top receive this intent through
            // onNewIntent instead of a new copy; NEW_TASK lets it land in the app's own task.
            startActivity(new Intent(this, MainActivity.class)
                    .setAction(action)
                    .setData(Uri.fromParts("weft", roomName, null))
                    .putExtra("net.ralvelor.weft.ROOM", roomName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
            return;
        }

        // Reply dialog
        var nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The dialog theme follows the system night mode, so the dialog matches the current light
        // or dark setting.
        var isDark = nightMode == Configuration.UI_MODE_NIGHT_YES;
        var alertTheme = isDark ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                               : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        var builder = new AlertDialog.Builder(this, alertTheme);

        // Built from the builder's themed context so the field uses the dialog's colors.
        var input = new EditText(builder.getContext());
        var hint = LocaleUtils.getLocalizedString(input.getContext(), R.string.message);
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setMaxLines(5);

        var density = getResources().getDisplayMetrics().density;
        // 24dp converted to pixels: at density 2.0 this gives 48px side padding and 24px top
        // padding.
        var pad = (int) (24 * density);
        var frame = new FrameLayout(builder.getContext());
        frame.setPadding(pad, pad / 2, pad, 0);
        frame.addView(input);

        var dialog = builder
                .setTitle(getIntent().getStringExtra("net.ralvelor.weft.WIDGET_TITLE"))
                .setView(frame)
                .setNegativeButton(LocaleUtils.getLocalizedString(this, R.string.cancel), null)
                .setPositiveButton(LocaleUtils.getLocalizedString(this, R.string.send), new SendListener(input, this, roomName))
                .setOnDismissListener(new DismissListener(this))
                .create();

        // The window can be null, so the keyboard request is only made when it exists.
        var window = dialog.getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();

        // getButton only returns the button once show() has run, which is why this follows it;
        // Send starts disabled and the text watcher given the button controls it from then on.
        var sendBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        sendBtn.setEnabled(false);
        input.addTextChangedListener(new ButtonTextWatcher(sendBtn, 1));
        input.requestFocus();
    }
}
