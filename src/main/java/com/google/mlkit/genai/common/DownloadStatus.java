/*
 * The four nested classes are the only subtypes, because the constructor is private, so a caller
 * tells the events apart with instanceof. Started and Progress each hold one long byte count,
 * Failed holds the GenAiException, and Completed holds nothing.
 */
package com.google.mlkit.genai.common;

/** What the model service says about a model download. */
public abstract class DownloadStatus {
    private DownloadStatus() {
    }

    public static final class DownloadStarted extends DownloadStatus {
        private final long bytesToDownload;

        public DownloadStarted(long bytesToDownload) {
            this.bytesToDownload = bytesToDownload;
        }

        public long getBytesToDownload() {
            return bytesToDownload;
        }
    }

    public static final class DownloadProgress extends DownloadStatus {
        private final long totalBytesDownloaded;

        public DownloadProgress(long totalBytesDownloaded) {
            this.totalBytesDownloaded = totalBytesDownloaded;
        }

        public long getTotalBytesDownloaded() {
            return totalBytesDownloaded;
        }
    }

    public static final class DownloadCompleted extends DownloadStatus {
        /**
         * Completed carries no state, so one shared instance serves every completion, and the
         * private constructor keeps it the only one.
         */
        public static final DownloadCompleted INSTANCE = new DownloadCompleted();

        private DownloadCompleted() {
        }
    }

    public static final class DownloadFailed extends DownloadStatus {
        private final GenAiException e;

        public DownloadFailed(GenAiException e) {
            this.e = e;
        }

        public GenAiException getE() {
            return e;
        }
    }
}
