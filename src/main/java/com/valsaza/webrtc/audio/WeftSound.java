package com.valsaza.webrtc.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Mixes a short PCM sound into the captured audio, and, once the native voice library is loaded,
 * runs the captured frames through it first.
 */
public final class WeftSound implements AudioProcessingAdapter.ExternalAudioFrameProcessing {

  /** The shared instance. */
  public static final WeftSound capture = new WeftSound();

  /** The capture rate, learned when capture starts. */
  private int rate = 48000;

  /** The sound being mixed in, and the read position in it. */
  private short[] pcm;

  private double position;

  /** Whether the native voice library has been loaded. */
  private static volatile boolean voiceLoaded;

  private ByteBuffer scratch;

  @Override
  public synchronized void initialize(int sampleRateHz, int channels) {
    rate = sampleRateHz;
  }

  @Override
  public synchronized void process(int channels, int frames, ByteBuffer audio) {
    if (voiceLoaded) {
      filter(frames, audio);
    }
    if (pcm == null) {
      return;
    }

    FloatBuffer floats = audio.order(ByteOrder.nativeOrder()).asFloatBuffer();
    // The sound is read as 48 kHz. At a 16000 Hz capture the step is 3, so each frame advances
    // three sound samples. A rate of zero or less counts as 48000.
    double step = 48000.0 / (rate > 0 ? rate : 48000);
    int limit = Math.min(frames, floats.limit());

    for (int i = 0; i < limit; i++) {
      int index = (int) position;
      // The blend needs the next sample too, so the sound ends one sample early. Clearing pcm
      // stops mixing and leaves the remaining frames unchanged.
      if (index + 1 >= pcm.length) {
        pcm = null;
        return;
      }
      short sample = pcm[index];
      // Linear blend: at position 2.25 this is pcm[2] plus a quarter of the way to pcm[3].
      double blended = sample + (pcm[index + 1] - sample) * (position - index);
      // Clamped to the 16-bit sample range.
      floats.put(i, (float) Math.max(-32768, Math.min(32767, floats.get(i) + blended)));
      position += step;
    }
  }

  @Override
  public synchronized void reset(int sampleRateHz) {
    rate = sampleRateHz;
  }

  /** Starts mixing a sound into the capture. */
  public synchronized void set(short[] sound) {
    pcm = sound;
    position = 0;
  }

  /** Loads the voice library, by path or by name, so {@link #process} may call it. */
  public static void useVoice(String library) {
    if (library.contains("/")) {
      System.load(library);
    } else {
      // "libfoo.so" becomes "foo", the bare name loadLibrary expects.
      System.loadLibrary(library.replaceFirst("^lib", "").replaceFirst("\\.so$", ""));
    }
    // Set only after loading returns. A failed load throws first and leaves it false.
    voiceLoaded = true;
  }

  public static boolean hasVoice() {
    return voiceLoaded;
  }

  /** Runs the native voice filter over the frames, in place. */
  private void filter(int frames, ByteBuffer audio) {
    // Four bytes per float sample, capped to the buffer's capacity.
    int bytes = Math.min(frames * 4, audio.capacity());
    // A direct buffer is handed to native code as it is. Anything else is copied through a
    // direct scratch buffer in native order.
    if (audio.isDirect()) {
      voice(audio, bytes / 4, rate);
      return;
    }
    // The scratch buffer is kept between calls and reallocated only when too small.
    if (scratch == null || scratch.capacity() < bytes) {
      scratch = ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }
    FloatBuffer in = audio.duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
    FloatBuffer out = scratch.duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
    for (int i = 0, n = bytes / 4; i < n; i++) out.put(i, in.get(i));
    voice(scratch, bytes / 4, rate);
    for (int i = 0, n = bytes / 4; i < n; i++) in.put(i, out.get(i));
  }

  private static native void voice(ByteBuffer frames, int samples, int sampleRateHz);
}
