package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.view.inputmethod.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPasteConnectionTest {
    @Test
    public void textPasteReachesEditorWhilePictureIsCopiedFirst() {
        Context context = RuntimeEnvironment.getApplication();
        int[] pasted = {0};
        InputConnection editor = new InputConnectionWrapper(null, false) {
            @Override
            public boolean performContextMenuAction(int id) {
                // Records the action id and reports success for any non-zero id.
                return (pasted[0] = id) != 0;
            }
        };
        KeyboardPasteConnection c = new KeyboardPasteConnection(
                new PasteInputConnection(editor, context, new EditorInfo()), context, List.of("image/*"));
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "hi"));
        assertTrue(c.performContextMenuAction(android.R.id.paste));
        assertEquals(android.R.id.paste, pasted[0]);
        // Reset so the next check can tell whether the editor was reached again.
        pasted[0] = 0;
        clipboard.setPrimaryClip(new ClipData(new ClipDescription("p", new String[] {"image/png"}),
                new ClipData.Item(Uri.parse("content://elsewhere/p.png"))));
        assertTrue(c.performContextMenuAction(android.R.id.paste));
        // Zero here means the image paste never reached the editor.
        assertEquals(0, pasted[0]);
    }
}
