/*
 * Builds a 16000 Hz mono AudioFormat, choosing only the encoding. For a File the name's extension
 * decides it; for a Uri the content resolver's MIME type decides, or the path's extension when no
 * type is known. "pcm" or "raw" selects 16-bit PCM, and anything else selects AC3.
 */
package com.google.mlkit.genai.common.internal;

import android.content.Context;
import android.media.AudioFormat;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

import unnamed.ArgumentChecks;

/** Utility class for determining audio formats. */
public final class AudioFormats {
  public static AudioFormat audioFormatFromFile(File audioFile) {
    return new AudioFormat.Builder()
        .setEncoding(encodingFromPath(audioFile.getName()))
        .setSampleRate(16000)
        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
        .build();
  }

  public static AudioFormat audioFormatFromUri(Context context, Uri audioUri) {
    int encoding;

    String mimeType = context.getContentResolver().getType(audioUri);
    if (mimeType != null) {
      mimeType = mimeType.toLowerCase(Locale.US);
      // Substring match, so "audio/x-raw" gives PCM while "audio/mpeg" gives AC3.
      encoding =
          mimeType.contains("pcm") || mimeType.contains("raw")
              ? AudioFormat.ENCODING_PCM_16BIT
              : AudioFormat.ENCODING_AC3;
    } else {
      String path = audioUri.getPath();
      if (path != null) {
        encoding = encodingFromPath(path);
      } else {
        // Reached with neither a MIME type nor a path; null follows only if fail returns.
        ArgumentChecks.fail("URI path cannot be null");
        return null;
      }
    }
    return new AudioFormat.Builder()
        .setEncoding(encoding)
        .setSampleRate(16000)
        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
        .build();
  }

  private static int encodingFromPath(String path) {
    String fileExtension = "";
    if (path != null) {
      int dotIndex = path.lastIndexOf('.');
      // Only the last dot counts: "clip.PCM" gives "pcm", while "clip." or a path without a dot
      // leaves the extension empty and so gives AC3.
      if (dotIndex != -1 && dotIndex != path.length() - 1) {
        fileExtension = path.substring(dotIndex + 1).toLowerCase(Locale.US);
      }
    }
    return fileExtension.equals("raw") || fileExtension.equals("pcm")
        ? AudioFormat.ENCODING_PCM_16BIT
        : AudioFormat.ENCODING_AC3;
  }
}
