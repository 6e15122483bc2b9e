/*
 * When the dialog's button is clicked, the EditText's current text is sent to roomId as a "reply"
 * action through RoomActions.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

/** The reply dialog's Send: the text typed goes to the room as a reply. */
public final class SendListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Activity activity;
    public final String roomId;

    public SendListener(EditText input, Activity activity, String roomId) {
        this.input = input;
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString();
        // Text that TextChecks judges blank sends nothing. The clicked button index, which, is not
        // consulted.
        if (!TextChecks.isBlank(text)) {
            RoomActions.sendAction(activity, "reply", roomId, text, null);
        }
    }
}
