package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/// The connection the software keyboard talks to instead of the text editor's: a picture the
/// keyboard inserts, or a Paste command, is copied in the background when the clipboard holds a
/// picture of an accepted kind; everything else reaches the editor's own connection.
public final class KeyboardPasteConnection extends InputConnectionWrapper {
  public final PasteInputConnection target;
  public final Context context;
  public final List<String> mimeTypes;

  /// Builds the connection for `target`, accepting pictures of the kinds in `mimeTypes`.
  public KeyboardPasteConnection(PasteInputConnection target, Context context, List<String> mimeTypes) {
    super(target, false);
    this.target = target;
    this.context = context;
    this.mimeTypes = mimeTypes;
  }

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
    boolean withGrant = (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0;
    /// Only a picture sent without a read grant, and still held by the clipboard under the same
    /// address, is copied here.
    ClipboardPicture picture;
    Uri remembered;
    // The checks short-circuit, so with a grant the clipboard is never read. remembered ends up
    // null whenever any check fails.
    if (withGrant
        || (picture = ClipboardImages.read(context)) == null
        || (remembered = picture.uri) == null
        || !remembered.equals(inputContentInfo.getContentUri())) {
      remembered = null;
    }
    ClipDescription clip = inputContentInfo.getDescription();
    // The list is empty when the description has no MIME types.
    List<String> clipMimes = IntStream.range(0, clip.getMimeTypeCount())
        .mapToObj(clip::getMimeType)
        .collect(Collectors.toCollection(ArrayList::new));
    AppLog.log(
        4,
        "KeyboardPaste",
        "The keyboard inserts " + CollectionUtils.joinToString(clipMimes, null, null, null, null, 63) + (withGrant ? "" : " with no grant"),
        null);
    // This returns true as soon as the copy is started, before it finishes, and the editor's own
    // commitContent is not called.
    if (remembered != null
        && PasteValidator.accepts(false, true, clipMimes, mimeTypes)) {
      CallbackAction copied = new CallbackAction(21);
      // The background task gets the application context, not the context held here.
      Context applicationContext = context.getApplicationContext();
      MainThread.runInBackground(
          "a pasted picture's copy",
          new PictureCopyTask(applicationContext, remembered, clipMimes, mimeTypes, copied, target, 1));
      return true;
    }
    // Any exception from the editor's connection is logged and reported as a refused insert.
    try {
      return super.commitContent(inputContentInfo, flags, opts);
    } catch (Exception error) {
      AppLog.log(
          5,
          "KeyboardPaste",
          "A keyboard's picture could not be read",
          error);
      return false;
    }
  }

  @Override
  public final boolean performContextMenuAction(int id) {
    // Only Paste is intercepted; every other menu action goes straight to the editor.
    if (id != android.R.id.paste) return super.performContextMenuAction(id);
    ClipboardPicture picture = ClipboardImages.read(context);
    boolean pastesPicture = picture != null
        && PasteValidator.accepts(picture.hasText, picture.uri != null, picture.mimeTypes, mimeTypes);
    AppLog.log(
        4,
        "KeyboardPaste",
        "The keyboard pastes " + (picture != null
            ? CollectionUtils.joinToString(picture.mimeTypes, null, null, null, null, 63)
            : "nothing") + ": " + (pastesPicture ? "a picture" : "Flutter's paste"),
        null);
    // Without a clipboard picture of an accepted kind, the editor's own paste runs.
    if (!pastesPicture)
      return super.performContextMenuAction(id);
    Uri uri = picture.uri;
    ArrayList<String> pictureMimes = picture.mimeTypes;
    ClipFilter delivered = new ClipFilter(this, id, 0);
    Context applicationContext = context.getApplicationContext();
    MainThread.runInBackground(
        "a pasted picture's copy",
        new PictureCopyTask(applicationContext, uri, pictureMimes, mimeTypes, delivered, target, 1));
    return true;
  }
}
