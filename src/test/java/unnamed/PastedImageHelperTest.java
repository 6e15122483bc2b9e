/*
 * Covers pasting a picture into a text field. A keyboard picture is read into the app's files,
 * with its type matched against the accepted types, and is then committed to the field's input
 * connection as a content uri under the app's own files authority. A picture of no accepted type
 * is refused and leaves no file behind. A clipboard picture pasted from the context menu reaches
 * the view's content listener the same way, and a uri whose path climbs out of its root is
 * refused.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PastedImageHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Flutter's side of the field: keeps what is committed to it. */
    private static final class FieldConnection extends BaseInputConnection {
        /**
         * Every content committed, in order; commitContent always reports success, so the helper
         * is never pushed to its fallback.
         */
        final List<InputContentInfo> committed = new ArrayList<>();

        FieldConnection(View view) {
            // The true argument asks BaseInputConnection for a full editor.
            super(view, true);
        }

        @Override
        public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
            committed.add(info);
            return true;
        }
    }

    /**
     * Writes the bytes to one fixed file in the files dir and returns its file uri; each call
     * overwrites that same file.
     */
    private Uri keyboardPicture(byte[] bytes) throws Exception {
        File picture = new File(context.getFilesDir(), "keyboard.bin");
        Files.write(picture.toPath(), bytes);
        return Uri.fromFile(picture);
    }

    @Test
    public void aPastedPictureIsSavedAndHandedToTheFieldAsTheAppsContentUri() throws Exception {
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        PastedImage pasted = PastedImageHelper.readPastedImage(context, keyboardPicture(bytes),
                new ArrayList<>(Arrays.asList("image/*")), Arrays.asList("image/*", "image/png"));
        assertEquals("image/png", pasted.mimeType);
        assertEquals(bytes.length, pasted.size);

        FieldConnection field = new FieldConnection(new View(context));
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.contentMimeTypes = new String[] {"image/*"};
        // Set only if the helper falls back instead of committing to the field.
        boolean[] fellBack = {false};
        // PasteInputConnection wraps the field connection, and the editor info says the field
        // accepts any image.
        PastedImageHelper.commitPastedImage(new PasteInputConnection(field, context, editorInfo), context, pasted,
                () -> {
                    fellBack[0] = true;
                    return Unit.INSTANCE;
                });

        assertFalse(fellBack[0]);
        InputContentInfo info = field.committed.get(0);
        Uri uri = info.getContentUri();
        assertEquals("content", uri.getScheme());
        assertEquals(context.getPackageName() + ".files", uri.getAuthority());
        assertEquals("image/png", info.getDescription().getMimeType(0));
        // The content uri maps back to a file that holds exactly the pasted bytes.
        assertArrayEquals(bytes, Files.readAllBytes(FileUriProvider.fileForUri(context, uri).toPath()));
    }

    @Test
    public void aClipboardPicturePastedFromTheMenuReachesTheFieldAsTheAppsContentUri() throws Exception {
        EngineView view = new EngineView(context);
        ChannelEngine engine = new ChannelEngine(context);
        view.attachToEngine(engine);
        List<Uri> received = new ArrayList<>();
        view.setOnReceiveContentListener(new String[] {"image/*"}, (target, payload) -> {
            received.add(payload.getClip().getItemAt(0).getUri());
            return null;
        });
        // Replaced twice in a row; the paste below must still reach the listener afterwards.
        PastedImageHelper.replaceTextInputPlugin(view, engine);
        PastedImageHelper.replaceTextInputPlugin(view, engine);
        EditorInfo field = new EditorInfo();
        field.contentMimeTypes = new String[] {"image/*"};
        InputConnection connection = view.onCreateInputConnection(field);
        // The clipboard holds a file uri typed image/png.
        context.getSystemService(ClipboardManager.class).setPrimaryClip(new ClipData(new ClipDescription("p",
                new String[] {"image/png"}), new ClipData.Item(keyboardPicture(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1}))));

        assertTrue(connection.performContextMenuAction(android.R.id.paste));
        // The paste is not delivered at once, so this sleeps and drains the main looper until the
        // listener has a uri or 200 rounds of 10 ms, about two seconds, pass.
        for (int i = 0; i < 200 && received.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The listener gets a uri under the app's files authority rather than the clipboard's file
        // uri.
        assertEquals(context.getPackageName() + ".files", received.get(0).getAuthority());
    }

    @Test
    public void aPictureOfNoneOfTheFieldsTypesIsNotTakenAndLeavesNoFile() throws Exception {
        // With these two type lists the read is refused: null comes back and the pasted folder
        // under the cache is absent or empty.
        PastedImage pasted = PastedImageHelper.readPastedImage(context, keyboardPicture(new byte[] {1}),
                new ArrayList<>(Arrays.asList("image/gif")), Arrays.asList("image/png", "image/*"));
        assertNull(pasted);
        File[] left = new File(context.getCacheDir(), "pasted").listFiles();
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void aPathLeavingItsRootIsRefused() {
        // The path carries encoded slashes and dots that would climb from cache into shared
        // preferences once decoded.
        Uri escaping = Uri.parse("content://" + context.getPackageName() + ".files/cache/..%2F..%2Fshared_prefs%2Fweft.xml");
        try {
            FileUriProvider.fileForUri(context, escaping);
            // Reached only if fileForUri returned a file; the expected SecurityException jumps
            // past it.
            throw new AssertionError("a path out of the cache was served");
        } catch (SecurityException expected) {
            // refused
        }
    }
}
