package com.valsaza.webrtc.utils;

import java.util.concurrent.Executor;

/**
 * Runs named jobs on a worker executor and reports through {@link Told} how long each waited and
 * ran, and whether it failed.
 */
public final class SerialWork {

  /** Receives lines for the log. */
  public interface Told {
    /** Given a line to write for us, for the log. */
    void line(String message, Throwable cause);
  }

  /** Told that a job is done, on the main executor, with its failure or null. */
  public interface Done {
    void finished(RuntimeException failure);
  }

  private final Executor worker;
  private final Executor main;
  private final Told told;

  public SerialWork(Executor worker, Executor main, Told told) {
    this.worker = worker;
    this.main = main;
    this.told = told;
  }

  /** Runs the job on the worker, reporting its timing and any failure. */
  public void run(String purpose, Runnable job) {
    // Taken on the caller's thread, so waited counts the time spent queued for the worker.
    long in = System.nanoTime();
    worker.execute(() -> logFailure(purpose, in, job));
  }

  /** Runs the job on the worker, then hands its failure, or null, to {@code done} on the main executor. */
  public void run(String purpose, Runnable job, Done done) {
    long in = System.nanoTime();
    worker.execute(() -> postDone(purpose, in, job, done));
  }

  /** Runs the job, reporting its timing and, if it failed, the failure. */
  private void logFailure(String purpose, long in, Runnable job) {
    RuntimeException failure = timed(purpose, in, job);
    if (failure != null) told.line(purpose + " failed", failure);
  }

  /** Runs the job and hands the result to {@code done} on the main executor. */
  private void postDone(String purpose, long in, Runnable job, Done done) {
    RuntimeException failure = timed(purpose, in, job);
    // done is called on failure too. This path does not log the failure and leaves that to done.
    main.execute(() -> done.finished(failure));
  }

  /** Runs the job, reports if it ran or waited a millisecond or more, and returns its failure or null. */
  private RuntimeException timed(String purpose, long in, Runnable job) {
    long start = System.nanoTime();
    RuntimeException failure = null;
    try {
      job.run();
    } catch (RuntimeException e) {
      failure = e;
    }
    long finished = System.nanoTime();
    // Integer division truncates: 999999 ns is 0 ms, so a job that waited and ran under a
    // millisecond each is not reported.
    long took = (finished - start) / 1_000_000;
    long waited = (start - in) / 1_000_000;
    if (took > 0 || waited > 0) {
      told.line(
          purpose + ": " + took + " ms off the main thread, after " + waited + " ms in line", null);
    }
    return failure;
  }
}
