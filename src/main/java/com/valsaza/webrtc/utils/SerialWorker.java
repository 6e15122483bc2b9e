package com.valsaza.webrtc.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import unnamed.SoundExecutor;

/** Runs our jobs one at a time, in the order given, on one background thread. */
public final class SerialWorker {
  private static final String TAG = "FlutterWebRTCWork";

  /**
   * Volatile and read on every line, so replacing it redirects later reports.
   */
  public static volatile SerialWork.Told told = SerialWorker::message;

  private SerialWorker() {}

  private static void message(String line, Throwable cause) {
    if (cause != null) Log.e(TAG, line, cause);
    else Log.d(TAG, line);
  }

  /** The thread that one queue of ours runs on, and the work done on it. */
  public static final class Line {
    /**
     * The thread starts when Line is first used, not when SerialWorker loads.
     */
    static final HandlerThread thread = new HandlerThread(TAG);
    static final Handler handler;
    static final SerialWork work;

    static {
      thread.start();
      handler = new Handler(thread.getLooper());
      Handler main = new Handler(Looper.getMainLooper());
      work = new SerialWork(Line::runOnLooper, new SoundExecutor(main, 0), Line::told);
    }

    private Line() {}

    public static void runOnLooper(Runnable job) {
      // Called from the worker thread itself too, the job waits behind the jobs already queued.
      handler.post(job);
    }

    /**
     * Reads the outer field on each call, so the logger is not fixed at startup.
     */
    private static void told(String line, Throwable cause) {
      told.line(line, cause);
    }
  }

  /** Runs a job for us, in line. */
  public static void run(String purpose, Runnable job) {
    Line.work.run(purpose, job);
  }

  /** Runs a job for us, in line, and tells {@code done} on the main thread how it went. */
  public static void run(String purpose, Runnable job, SerialWork.Done done) {
    Line.work.run(purpose, job, done);
  }

  /** The looper of the thread the queue runs on. */
  public static Looper looper() {
    return Line.thread.getLooper();
  }
}
