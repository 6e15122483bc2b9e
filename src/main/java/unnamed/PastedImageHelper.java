package unnamed;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputConnection;

import io.flutter.plugin.editing.TextInputPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Copies pictures a keyboard pastes into files and hands them to the focused text field. */
public abstract class PastedImageHelper {

  /**
   * Copies the picture at uri into a new file in the cache's "pasted" folder.
   *
   * <p>The picture's type is the first supported, non-wildcard type that matches the content's own
   * type or, after it, one of the field's types.
   *
   * @return the picture, or null when none of its types is supported, there is nothing to read or
   *     it is over 67108864 bytes
   * @throws IOException when the file cannot be made or written
   */
  public static PastedImage readPastedImage(
      Context context, Uri uri, ArrayList pastedFieldTypes, List supportedMimeTypes)
      throws IOException {
    ContentResolver contentResolver = context.getContentResolver();
    String type = contentResolver.getType(uri);
    // The content's own type, when known, is tried before any of the field's types.
    ArrayList candidates =
        CollectionUtils.plus(
            (Collection) (type != null ? ListUtils.listOf(type) : EmptyItems.INSTANCE),
            pastedFieldTypes);
    String mimeType = null;
    int size = candidates.size();
    // The first candidate with any match wins; within one candidate, the order of
    // supportedMimeTypes decides.
    for (int i = 0; i < size && mimeType == null; i++) {
      String candidate = (String) candidates.get(i);
      for (Object supported : supportedMimeTypes) {
        String exact = (String) supported;
        if (StringMatching.matches(exact, candidate)
            && !StringMatching.endsWith(exact, "/*", false)) {
          mimeType = exact;
          break;
        }
      }
    }
    if (mimeType == null) {
      AppLog.log(
          4,
          "KeyboardPaste",
          Texts.concat(
              "A pasted picture is none of the field's types (",
              CollectionUtils.joinToString(pastedFieldTypes, null, null, null, null, 63),
              ")"),
          null);
      return null;
    }

    File folder = new File(context.getCacheDir(), "pasted");
    folder.mkdirs();
    // A unique temporary name keeps one paste from overwriting another in the same folder.
    File file = File.createTempFile("paste", null, folder);
    boolean accepted = false;
    long total = 0L;
    try {
      InputStream stream = contentResolver.openInputStream(uri);
      // openInputStream may return null; accepted then stays false and the file is deleted below
      // as nothing to read.
      if (stream != null) {
        try {
          FileOutputStream output = new FileOutputStream(file);
          try {
            // 262144 bytes is 256 KiB; at that size, 256 full reads reach the 67108864-byte limit.
            byte[] buffer = new byte[262144];
            while (true) {
              int read = stream.read(buffer);
              if (read < 0) {
                break;
              }
              // Counts the chunk that crosses the limit too, so accepted turns false; the file
              // keeps only earlier chunks and is deleted.
              total += (long) read;
              // Stops once the picture is over the limit.
              if (total > 67108864L) {
                break;
              }
              output.write(buffer, 0, read);
            }
          } catch (Throwable e) {
            // Closes output while keeping e as the primary exception, then rethrows it.
            CloseUtils.closeFinally(output, e);
            throw e;
          }
          output.close();
          // An empty but non-null stream leaves total at 0, which is still accepted.
          accepted = total <= 67108864L;
        } catch (Throwable e) {
          CloseUtils.closeFinally(stream, e);
          throw e;
        }
        stream.close();
      }
    } catch (Exception e) {
      // Any failure removes the partly written file before the exception goes on.
      file.delete();
      throw e;
    }
    if (!accepted) {
      file.delete();
      AppLog.log(
          4,
          "KeyboardPaste",
          "A pasted picture was not taken: ".concat(total > 0L ? "over 67108864 bytes" : "nothing to read"),
          null);
      return null;
    }
    return new PastedImage(total, file, mimeType);
  }

  /**
   * Commits a read picture to the field through handler, or runs onDraftNotHeld when that is not
   * possible (below API 25) or the field does not take it.
   */
  public static void commitPastedImage(
      PasteInputConnection handler,
      Context context,
      PastedImage pasted,
      ThrowingSupplier onDraftNotHeld) {
    // commitContent on an input connection needs API 25; earlier devices fall back at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
      onDraftNotHeld.invoke();
      return;
    }
    // For package a.b the authority is a.b.files; uriForFile needs it to match the app's provider.
    String authority = context.getPackageName() + ".files";
    File file = pasted.file;
    long size = pasted.size;
    String mimeType = pasted.mimeType;
    Uri uri = FileUriProvider.getUriForFile(context, authority, file);
    ContentInfoFactory.ensureAvailable();
    // The receiver gets read access to the URI.
    if (handler.commitContent(
        ContentInfoFactory.create(uri, new ClipDescription("pasted", new String[] {mimeType})),
        InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION,
        null)) {
      AppLog.log(
          4,
          "KeyboardPaste",
          "A pasted picture went to the field as " + mimeType + ", " + size + " bytes",
          null);
      return;
    }
    AppLog.log(
        5,
        "KeyboardPaste",
        "Flutter did not take a pasted picture (" + mimeType + ", " + size + " bytes)",
        null);
    // Also runs when the field declines the content.
    onDraftNotHeld.invoke();
  }

  /**
   * Replaces the view's text input plugin with a PasteTextInputPlugin, or with a new plain one when
   * that cannot be made. Nothing happens unless the view declares exactly one field of the plugin's
   * type and it holds a plugin that is not already a PasteTextInputPlugin.
   */
  public static void replaceTextInputPlugin(EngineView view, ChannelEngine engine) {
    TextInputPlugin plugin = null;
    Field field = null;
    try {
      boolean found = false;
      // getDeclaredFields sees only fields declared by EngineView itself, not inherited ones.
      for (Field candidate : EngineView.class.getDeclaredFields()) {
        if (!Equality.areEqual(candidate.getType(), TextInputPlugin.class)) {
          continue;
        }
        if (found) {
          // More than one such field: none is used.
          field = null;
          break;
        }
        found = true;
        field = candidate;
      }
      if (field != null) {
        // Needed to read and write the field when it is not public.
        field.setAccessible(true);
      }
    } catch (Exception e) {
      AppLog.log(5, "KeyboardPaste", "FlutterView's text input could not be reached", e);
      field = null;
    }
    if (field == null) {
      AppLog.log(
          5,
          "KeyboardPaste",
          "FlutterView has no one TextInputPlugin: a picture a keyboard pastes is Flutter's (nothing)",
          null);
      return;
    }
    try {
      Object current = field.get(view);
      // A null or otherwise typed value leaves plugin null, and nothing is replaced.
      if (current instanceof TextInputPlugin) {
        plugin = (TextInputPlugin) current;
      }
    } catch (Exception e) {
      AppLog.log(5, "KeyboardPaste", "FlutterView's text input could not be read", e);
    }
    // An installed PasteTextInputPlugin is left as it is, so calling this again changes nothing.
    if (plugin != null && !(plugin instanceof PasteTextInputPlugin)) {
      plugin.d();
      TextInputPlugin replacement;
      try {
        replacement =
            new PasteTextInputPlugin(
                view, engine.inputChannel, engine.auxChannel, engine.viewsController, engine.auxController);
      } catch (Throwable e) {
        AppLog.log(
            5,
            "KeyboardPaste",
            "Acme's text input could not be made: Flutter's own takes its place",
            e);
        replacement =
            new TextInputPlugin(
                view, engine.inputChannel, engine.auxChannel, engine.viewsController, engine.auxController);
      }
      try {
        // IllegalAccessException is checked; it is rethrown unchanged without being declared.
        field.set(view, replacement);
      } catch (IllegalAccessException e) {
        throw sneakyThrow(e);
      }
      replacement.b.restartInput(view);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so thrown leaves unchanged whatever its type; the return
    // type lets callers write throw.
    throw (T) thrown;
  }
}
