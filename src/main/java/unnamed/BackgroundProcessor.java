/*
 * Replaces the background of each camera frame by alpha-blending its I420 planes over a prepared
 * background, using a person mask sampled from a float confidence buffer. All state is static and
 * shared between onFrame on the camera thread and the work queued on executor. onFrame copies the
 * current planes with copyPlanes and queues a PrepareBackgroundTask only while started is false,
 * so yPlane, uPlane and vPlane are not rewritten while that flag stays set. readMask fills the
 * 256-column mask and sets maskWidth and maskHeight, which buildFrame upsamples and pairs with a
 * decoded picture or a blurred copy of the planes. buildFrame publishes the result through the
 * volatile lastFrame, and onFrame blends only with a published frame whose size and rotation
 * match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;

import com.valsaza.webrtc.video.LocalVideoTrack;
import com.google.mlkit.vision.segmentation.Segmenter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;

/**
 * A processor that replaces the background of a camera feed.
 *
 * Camera frames are blended on the calling thread with the most recently published mask and
 * background; those are prepared by a task on the background executor.
 */
public final class BackgroundProcessor implements LocalVideoTrack.ExternalVideoFrameProcessing {

    /** The shared processor. */
    public static final BackgroundProcessor instance = new BackgroundProcessor();

    /** The background executor. */
    public static final NamedExecutor executor;

    /** The segmenter. */
    public static Segmenter segmenter;
    /** The background configuration; while null, frames pass through unchanged. */
    public static volatile BackgroundConfig backgroundConfig;

    /** Set when a background task is queued. */
    public static volatile boolean started;
    /** The last time a frame was processed. */
    public static volatile long lastFrameTime;

    /** The mask width. */
    public static int maskWidth;
    /** The mask height. */
    public static int maskHeight;

    /**
     * Timing and count statistics accumulated since statsTimeMs; onFrame adds to frameCount and
     * blendTimeNanos, and logStats prints averages and clears all of them about every five
     * seconds.
     */
    public static long inferTimeNanos;
    public static int maskCount;
    public static long workerTimeNanos;
    public static long blendTimeNanos;
    public static int frameCount;
    public static long statsTimeMs;

    /** The published frame used for blending. */
    public static volatile FrameCache lastFrame;
    /** The frame replaced by the last publish, reused for the next one. */
    public static FrameCache previousFrame;
    /** The cached background picture. */
    public static FrameCache backgroundFrame;

    /** The current mask. */
    public static byte[] mask = new byte[0];
    /** The row buffer. */
    public static byte[] rowBuffer = new byte[0];
    /** The blend row. */
    public static byte[] blendRow = new byte[0];

    /** The y plane. */
    public static byte[] yPlane = new byte[0];
    /** The u plane. */
    public static byte[] uPlane = new byte[0];
    /** The v plane. */
    public static byte[] vPlane = new byte[0];
    /** The downscaled frame in Y then interleaved V/U order. */
    public static byte[] maskPlane = new byte[0];
    /** The downscaled plane. */
    public static byte[] smallLuma = new byte[0];
    /** The blurred plane. */
    public static byte[] smoothedLuma = new byte[0];

    /** Smoothstep curve mapping a mask value to an alpha; values up to 96 map to 0. */
    public static final byte[] smoothstepTable = new byte[256];

    static {
        // Loaded before the executor is created.
        ExecutorSupport support = ExecutorSupport.INSTANCE;
        executor = new NamedExecutor("the camera's background");
        // Builds the ramp 255 × (3t² − 2t³) with t = (i − 96) / 96; for example i = 144 gives t =
        // 0.5 and 255 × 0.25 × 2 = 127.5, stored as 127. Entries of 255 become -1 as signed bytes,
        // so readers mask with 0xff.
        for (int i = 0; i < 256; i++) {
            final float t = RangeUtils.coerceFloat((i - 96) / 96.0F, 0.0F, 1.0F);
            smoothstepTable[i] = (byte) (int) ((3.0F - 2.0F * t) * (255.0F * t * t));
        }
    }

    /**
     * Copies rows of a plane into a tightly packed array.
     *
     * @param buffer The buffer.
     * @param stride The stride.
     * @param destination The output.
     * @param rowLength The row length.
     * @param rowCount The row count.
     */
    public static void copyPlane(
        ByteBuffer buffer,
        int stride,
        byte[] destination,
        int rowLength,
        int rowCount
    ) {
        // Works on a duplicate, so the caller's position stays unchanged. Each row starts at i *
        // stride. Bytes past rowLength in a row are padding and are dropped, so destination needs
        // rowLength * rowCount bytes.
        final ByteBuffer duplicate = buffer.duplicate();
        for (int i = 0; i < rowCount; i++) {
            duplicate.position(i * stride);
            duplicate.get(destination, i * rowLength, rowLength);
        }
    }

    /**
     * Downscales a plane, blurs it and scales it back up into the destination.
     */
    public static void blurMask(
        byte[] source,
        int width,
        int height,
        byte[] dest,
        int destWidth,
        int destHeight
    ) {
        // The downscale factor is the whole number of 160-wide blocks across the source, never
        // below 1; a 640×480 plane gives scale 4 and a 160×120 small image, and a 320×240 chroma
        // plane gives scale 2 and the same size. Columns or rows left over after width / scale
        // blocks are not sampled.
        final int targetSize = 160;
        final int scale = Math.max(1, width / targetSize);
        final int smallWidth = Math.max(1, width / scale);
        final int smallHeight = Math.max(1, height / scale);
        // The scratch planes only grow, so a later, smaller call reuses larger arrays, indexes
        // them by smallWidth and leaves their tail unused.
        if (smallLuma.length < smallWidth * smallHeight) {
            smallLuma = new byte[smallWidth * smallHeight];
            smoothedLuma = new byte[smallWidth * smallHeight];
        }

        // Each small pixel is the mean of a scale × scale block; with scale 4 that is the 16
        // samples starting at column 4·smallX of row 4·smallY.
        final int n = scale * scale;
        for (int smallY = 0; smallY < smallHeight; smallY++) {
            for (int smallX = 0; smallX < smallWidth; smallX++) {
                int sum = 0;
                for (int dy = 0; dy < scale; dy++) {
                    final int rowOffset =
                        smallX * scale + (smallY * scale + dy) * width;
                    for (int dx = 0; dx < scale; dx++) {
                        sum += (source[rowOffset + dx] & 0xff);
                    }
                }
                smallLuma[smallY * smallWidth + smallX] = (byte) (sum / n);
            }
        }

        // Box blur with radius 3, applied twice.
        final int r = 3;
        // Each pass runs horizontally from smallLuma into smoothedLuma, then vertically back into
        // smallLuma, so the result always ends in smallLuma, which the next pass and the final
        // resize read. Two box passes give a smoother, tent-shaped falloff than one.
        for (int pass = 0; pass < 2; pass++) {
            byte[] src = smallLuma;
            byte[] dst = smoothedLuma;

            // Horizontal pass
            for (int y = 0; y < smallHeight; y++) {
                final int row = y * smallWidth;
                // The window is primed for x = 0 with indices clamped to the row, so the left edge
                // repeats the first sample: 4·src[0] + src[1] + src[2] + src[3], later divided by
                // 7.
                int acc = 0;
                for (int x = -r; x <= r; x++) {
                    acc += (src[row + RangeUtils.coerceInt(x, 0, smallWidth - 1)] & 0xff);
                }
                final int den = 2 * r + 1;
                for (int x = 0; x < smallWidth; x++) {
                    dst[row + x] = (byte) (acc / den);
                    // Slide the window: subtract the leftmost sample, add the rightmost one.
                    acc -= (src[row + Math.max(x - r, 0)] & 0xff);
                    // At the right edge the added index clamps to the last column, repeating that
                    // sample as the left edge does.
                    acc += (src[row + Math.min(x + r + 1, smallWidth - 1)] & 0xff);
                }
            }

            src = smoothedLuma;
            dst = smallLuma;

            // Vertical pass
            for (int x = 0; x < smallWidth; x++) {
                // Same sliding sum as the horizontal pass, stepping by whole rows of smallWidth,
                // with the top and bottom rows repeated past the edges.
                int acc = 0;
                for (int y = -r; y <= r; y++) {
                    acc += (src[RangeUtils.coerceInt(y, 0, smallHeight - 1) * smallWidth + x] & 0xff);
                }
                final int den = 2 * r + 1;
                for (int y = 0; y < smallHeight; y++) {
                    dst[y * smallWidth + x] = (byte) (acc / den);
                    acc -= (src[Math.max(y - r, 0) * smallWidth + x] & 0xff);
                    acc += (src[Math.min(y + r + 1, smallHeight - 1) * smallWidth + x] & 0xff);
                }
            }
        }

        // Scales the blurred small image back to the requested size, so the output is a soft,
        // low-detail copy of the source plane.
        resizeBilinear(smallLuma, smallWidth, smallHeight, dest, destWidth, destHeight);
    }

    /**
     * Copies the y, u and v planes of a frame buffer.
     */
    public static void copyPlanes(
        VideoFrame.I420Buffer buffer,
        int width,
        int height
    ) {
        // Chroma sizes round up so odd frames keep their last column and row; width 641 gives 321.
        final int uvWidth = (width + 1) / 2;
        final int uvHeight = (height + 1) / 2;
        // The copies are reallocated on any size change and reused otherwise. copyPlane drops
        // stride padding, so these arrays are tightly packed and indexed as y × width + x.
        if (yPlane.length != width * height) {
            yPlane = new byte[width * height];
        }
        if (uPlane.length != uvWidth * uvHeight) {
            uPlane = new byte[uvWidth * uvHeight];
            vPlane = new byte[uvWidth * uvHeight];
        }
        copyPlane(buffer.getDataY(), buffer.getStrideY(), yPlane, width, height);
        copyPlane(buffer.getDataU(), buffer.getStrideU(), uPlane, uvWidth, uvHeight);
        copyPlane(buffer.getDataV(), buffer.getStrideV(), vPlane, uvWidth, uvHeight);
    }

    /**
     * Resizes a single-channel image using bilinear filtering in 16.16 fixed point.
     *
     * @param src The source pixels.
     * @param srcW The source width.
     * @param srcH The source height.
     * @param dest The destination pixels.
     * @param destW The destination width.
     * @param destH The destination height.
     */
    public static void resizeBilinear(
        byte[] src,
        int srcW,
        int srcH,
        byte[] dest,
        int destW,
        int destH
    ) {
        // Steps are 16.16 fixed point chosen so the first and last destination samples land on the
        // first and last source samples; for srcW 160 and destW 640 the step is (159 << 16) / 639
        // = 16307, about 0.249 source pixels. The max with 1 keeps a one-pixel destination from
        // dividing by zero.
        final int xRatio = ((srcW - 1) << 16) / Math.max(destW - 1, 1);
        final int yRatio = ((srcH - 1) << 16) / Math.max(destH - 1, 1);

        int y = 0;
        for (int i = 0; i < destH; i++) {
            final int srcY = y >> 16;
            // Neighbours clamp to the last row and column, so the final samples blend a pixel with
            // itself instead of reading past the plane.
            final int srcY1 = Math.min(srcY + 1, srcH - 1);
            // The fraction keeps its top 8 bits as a weight of 0..255, so each axis's two weights
            // sum to 256 and the four products sum to 65536, which the final shift removes.
            final int yDiff = (y & 0xFFFF) >> 8;
            final int yRow0 = srcY * srcW;
            final int yRow1 = srcY1 * srcW;
            int destRow = i * destW;

            int x = 0;
            for (int j = 0; j < destW; j++) {
                final int srcX = x >> 16;
                final int srcX1 = Math.min(srcX + 1, srcW - 1);
                final int xDiff = (x & 0xFFFF) >> 8;

                // Example: xDiff 63 and yDiff 0 between samples 100 and 200 give val = (100·193 +
                // 200·63)·256 = 8,166,400, and val >> 16 is 124. The largest possible value,
                // 255·256·256, fits in an int.
                final int val = ((src[yRow0 + srcX] & 0xFF) * (256 - xDiff) + (src[yRow0 + srcX1] & 0xFF) * xDiff) * (256 - yDiff) +
                    ((src[yRow1 + srcX] & 0xFF) * (256 - xDiff) + (src[yRow1 + srcX1] & 0xFF) * xDiff) * yDiff;

                dest[destRow + j] = (byte) (val >> 16);
                x += xRatio;
            }
            y += yRatio;
        }
    }

    /**
     * At most once per five seconds of elapsedRealtime, logs the frame and mask rates and average
     * times, then restarts the window.
     */
    public static void logStats() {
        final long nowMs = SystemClock.elapsedRealtime();
        final long elapsed = nowMs - statsTimeMs;
        if (elapsed < 5_000L) {
            return;
        }

        // The first call only sets the baseline, since statsTimeMs is still 0. Divisions by
        // maskCount use at least 1, so a window with no masks logs 0 us. Example: 150 frames over
        // 5,000 ms logs 30.0/s, and a blendTimeNanos of 300,000,000 logs 2000 us.
        if (statsTimeMs != 0L && frameCount > 0) {
            final float elapsedSec = elapsed / 1_000F;
            AppLog.log(
                Log.DEBUG,
                "AcmeBackground",
                "frames " + (frameCount / elapsedSec) + "/s blend " + (blendTimeNanos / frameCount / 1_000L) + " us; " +
                "masks " + (maskCount / elapsedSec) + "/s infer " + (inferTimeNanos / Math.max(maskCount, 1) / 1_000L) + " us worker " + (workerTimeNanos / Math.max(maskCount, 1) / 1_000L) + " us",
                null
            );
        }

        // Resetting every counter together keeps each rate and average tied to the same window.
        statsTimeMs = nowMs;
        frameCount = 0;
        blendTimeNanos = 0L;
        maskCount = 0;
        workerTimeNanos = 0L;
        inferTimeNanos = 0L;
    }

    /**
     * Downscales the copied planes to 256 columns and the given number of rows: the Y rows
     * followed by half as many rows of interleaved chroma.
     */
    public static void interleaveMask(
        int width,
        int height,
        int outHeight
    ) {
        // The layout is 256 × outHeight luma bytes followed by outHeight / 2 rows of 128 V/U
        // pairs, so outHeight 144 needs 36,864 + 18,432 = 55,296 bytes. offset starts at the
        // chroma section and advances two bytes per pair.
        int offset = 256 * outHeight;
        final int uvHeight = outHeight / 2;
        final int totalSize = 256 * uvHeight + offset;

        if (maskPlane.length != totalSize) {
            maskPlane = new byte[totalSize];
        }

        final int uvWidth = (width + 1) / 2;
        for (int outY = 0; outY < outHeight; outY++) {
            // Nearest-neighbour row pick: row 10 of 144 from a 480-row frame reads source row 4800
            // / 144 = 33.
            final int srcY = outY * height / outHeight;
            for (int outX = 0; outX < 256; outX++) {
                maskPlane[outY * 256 + outX] = yPlane[IndexMath.scaledIndex(outX, width, 256, srcY * width)];
            }
        }

        for (int outY = 0; outY < uvHeight; outY++) {
            // Chroma row outY is mapped through luma row 2·outY and then halved; outY 10 with
            // height 480 and outHeight 144 gives 9600 / 144 / 2 = 33. Each of the 128 pairs covers
            // two of the 256 luma columns, so outX 64 on a 640-wide frame reads chroma column 160.
            final int srcY = outY * 2 * height / outHeight / 2;
            for (int outX = 0; outX < 128; outX++) {
                final int srcX = outX * 2 * width / 256 / 2;
                final int srcIndex = srcY * uvWidth + srcX;
                // NV21 order: V then U.
                maskPlane[offset] = vPlane[srcIndex];
                maskPlane[offset + 1] = uPlane[srcIndex];
                offset += 2;
            }
        }
    }

    /**
     * Blends one plane of the camera frame over the background using the mask.
     */
    public static void blendPlane(
        ByteBuffer cameraPlane,
        int cameraStride,
        ByteBuffer outBuffer,
        int outStride,
        byte[] bgPlane,
        byte[] targetMask,
        int targetWidth,
        int targetHeight,
        int maskStride,
        int maskColCols
    ) {
        // The row scratch arrays only grow and serve all three plane calls, so arrays sized for
        // luma also serve chroma.
        if (rowBuffer.length < targetWidth) {
            rowBuffer = new byte[targetWidth];
            blendRow = new byte[targetWidth];
        }
        final byte[] cameraBuf = rowBuffer;
        final byte[] blendBuf = blendRow;
        // Duplicates carry their own positions, so the caller's buffers keep their positions.
        final ByteBuffer inDup = cameraPlane.duplicate();
        final ByteBuffer outDup = outBuffer.duplicate();

        for (int r = 0; r < targetHeight; r++) {
            // Each camera row is read at r × cameraStride, dropping padding, while the background
            // plane is tightly packed at r × targetWidth.
            inDup.position(r * cameraStride);
            inDup.get(cameraBuf, 0, targetWidth);
            final int uvRow = r * targetWidth;
            // The mask is at full frame resolution with maskStride as its row length. maskColCols
            // 1 reads mask[r·width + c] for luma, and 2 reads every other sample of every other
            // row for chroma; chroma (r 1, c 3) on a 640-wide frame reads 3·2 + 1·2·640 = 1286,
            // which is row 2, column 6.
            final int maskRowColOffset = r * maskColCols * maskStride;

            for (int c = 0; c < targetWidth; c++) {
                final int maskVal = targetMask[c * maskColCols + maskRowColOffset] & 0xFF;
                final byte outByte;

                // Mask values 0 and 255 take the background or camera byte directly; only partial
                // values go through the blend arithmetic.
                if (maskVal != 0) {
                    if (maskVal != 255) {
                        // Computes (camera·m + background·(255 − m) + 128) / 255 without a divide;
                        // with m 128, camera 200 and background 40, lerped is 30,808 and the
                        // result is 120, matching 30,680 / 255 ≈ 120.3.
                        final int userColor = (cameraBuf[c] & 0xFF) * maskVal;
                        final int lerped = (255 - maskVal) * (bgPlane[uvRow + c] & 0xFF) + userColor + 128;
                        // Rounded division by 255.
                        outByte = (byte) ((lerped + (lerped >> 8)) >> 8);
                    } else {
                        outByte = cameraBuf[c];
                    }
                } else {
                    outByte = bgPlane[uvRow + c];
                }

                blendBuf[c] = outByte;
            }
            // Whole rows are written at the output's own stride, so any padding in the output is
            // left untouched.
            outDup.position(r * outStride);
            outDup.put(blendBuf, 0, targetWidth);
        }
    }

    /**
     * Samples a float confidence mask into the 256-column mask, undoing the rotation and
     * smoothing it over time when the size is unchanged.
     */
    public static void readMask(
        ByteBuffer buffer,
        int width,
        int height,
        int rotation,
        int dstHeight
    ) {
        // The first call, or a new size, reallocates the 256 × dstHeight mask and skips temporal
        // mixing for that call, because no older value of the same shape exists.
        final boolean maskChanged = mask.length != 256 * dstHeight || maskWidth != 256 || maskHeight != dstHeight;
        if (maskChanged) {
            mask = new byte[256 * dstHeight];
            maskWidth = 256;
            maskHeight = dstHeight;
        }

        ((Buffer) buffer).rewind();
        // Rewinding first makes the float view start at the buffer's first byte. Confidences are
        // read row-major as y × width + x, in the byte buffer's current byte order.
        final FloatBuffer floatBuf = buffer.asFloatBuffer();

        for (int dstY = 0; dstY < dstHeight; dstY++) {
            for (int dstX = 0; dstX < 256; dstX++) {
                final int safeSrcX;
                final int safeSrcY;
                // Each case picks, by nearest neighbour, the source point that lands on the
                // destination once the rotation is undone. At 90, destination columns walk source
                // rows and destination rows walk source columns in reverse, so (0, 0) reads near
                // the last column of source row 0. Any rotation other than 90, 180 or 270 is
                // treated as 0.
                switch (rotation) {
                    case 90:
                        safeSrcX = (dstHeight - 1 - dstY) * width / dstHeight;
                        safeSrcY = dstX * height / 256;
                        break;
                    case 180:
                        safeSrcX = (256 - 1 - dstX) * width / 256;
                        safeSrcY = (dstHeight - 1 - dstY) * height / dstHeight;
                        break;
                    case 270:
                        safeSrcX = dstY * width / dstHeight;
                        safeSrcY = (256 - 1 - dstX) * height / 256;
                        break;
                    default:
                        safeSrcX = dstX * width / 256;
                        safeSrcY = dstY * height / dstHeight;
                        break;
                }

                final float alpha = floatBuf.get(safeSrcY * width + safeSrcX);
                // The cast truncates, so a confidence of 0.6 becomes 153, which then indexes the
                // smoothstep table.
                final int openIdx = RangeUtils.coerceInt((int) (alpha * 255f), 0, 255);
                final int smoothedVal = smoothstepTable[openIdx] & 0xff;

                final int maskIdx = dstY * 256 + dstX;
                if (maskChanged) {
                    mask[maskIdx] = (byte) smoothedVal;
                } else {
                    final int oldVal = (mask[maskIdx] & 0xff);
                    // 160 parts new, 96 parts old, out of 256
                    final int lerped = (smoothedVal * 160 + oldVal * 96) >> 8;
                    mask[maskIdx] = (byte) lerped;
                }
            }
        }
    }

    /**
     * Builds the next frame for blending from the current mask and either the configured
     * picture or a blurred copy of the camera planes, then publishes it.
     */
    public static void buildFrame(BackgroundConfig config, int width, int height, int rotation) {
        // Reuses the cache replaced by the previous publish, so two caches alternate between being
        // built and being read; a new one is made when size or rotation differ, with empty plane
        // slots for the code below to fill.
        FrameCache frame = previousFrame;
        if (frame == null || frame.width != width || frame.height != height || frame.rotation != rotation) {
            frame = new FrameCache();
            frame.width = width;
            frame.height = height;
            frame.rotation = rotation;
            frame.first = new byte[width * height];
            frame.second = new byte[0];
            frame.third = new byte[0];
            frame.fourth = new byte[0];
        }
        // The first slot holds the mask upsampled to full frame size from mask, maskWidth and
        // maskHeight as readMask left them; blendPlane reads it at full resolution for luma and at
        // every other sample for chroma.
        resizeBilinear(mask, maskWidth, maskHeight, (byte[]) frame.first, width, height);
        final int uvWidth = (width + 1) / 2;
        final int uvHeight = (height + 1) / 2;
        final String imagePath = config.imagePath;
        if (imagePath != null) {
            FrameCache background = backgroundFrame;
            // The picture cache is keyed on path, width, height and rotation: its fourth slot is
            // compared as the path, and its first three slots serve as Y, U and V. Any change
            // rebuilds it from the file.
            if (background == null || !Checks.areEqual((String) background.fourth, imagePath)
                    || background.width != width || background.height != height || background.rotation != rotation) {
                // The planes start as a flat fill, luma 40 and chroma 128 unsigned, which remains
                // as the background if the file cannot be decoded.
                final int size = width * height;
                final byte[] luma = new byte[size];
                for (int index = 0; index < size; index++) {
                    luma[index] = 40;
                }
                final int chromaSize = uvWidth * uvHeight;
                final byte[] chromaU = new byte[chromaSize];
                for (int index = 0; index < chromaSize; index++) {
                    chromaU[index] = -128;
                }
                final byte[] chromaV = new byte[chromaSize];
                for (int index = 0; index < chromaSize; index++) {
                    chromaV[index] = -128;
                }
                int sampleSize = 1;
                // At 90 or 270 degrees the picture is drawn turned a quarter, so the size it must
                // cover swaps width and height.
                final boolean sideways = rotation == 90 || rotation == 270;
                final int targetWidth = sideways ? height : width;
                final int targetHeight = sideways ? width : height;

                final BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bounds);
                // Largest power-of-two subsampling that still covers the target size.
                while (true) {
                    // Example: a 4000×3000 file for a 640×480 target passes at 2 (2000×1500) and 4
                    // (1000×750) but stops at 8 because 500 < 640, so it decodes at sample size 4.
                    // A file already smaller than the target keeps 1.
                    final int next = sampleSize * 2;
                    if (bounds.outWidth / next < targetWidth || bounds.outHeight / next < targetHeight) {
                        break;
                    }
                    sampleSize = next;
                }
                final BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inSampleSize = sampleSize;
                // decodeFile returns null when the file is missing or cannot be decoded, and the
                // branch below then logs a warning and keeps the flat fill.
                final Bitmap source = BitmapFactory.decodeFile(imagePath, decode);
                if (source == null) {
                    AppLog.log(Log.WARN, "AcmeBackground", "no picture at ".concat(imagePath), null);
                    background = new FrameCache(imagePath, width, height, rotation, luma, chromaU, chromaV);
                } else {
                    final Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Scale to cover the frame, centred and rotated to the frame's orientation.
                    final float scale = Math.max((float) targetWidth / source.getWidth(), (float) targetHeight / source.getHeight());
                    final Matrix matrix = new Matrix();
                    // Order matters because each post step applies after the previous one: centre
                    // the picture on the origin, scale it, rotate it against the frame rotation,
                    // then move it to the frame centre.
                    matrix.postTranslate(-source.getWidth() / 2.0F, -source.getHeight() / 2.0F);
                    matrix.postScale(scale, scale);
                    matrix.postRotate(-(float) rotation);
                    matrix.postTranslate(width / 2.0F, height / 2.0F);
                    new Canvas(target).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                    // recycle frees each bitmap's pixel memory once its pixels have been copied
                    // out.
                    source.recycle();
                    final int[] pixels = new int[size];
                    target.getPixels(pixels, 0, width, 0, 0, width, height);
                    target.recycle();
                    // RGB to BT.601 limited-range YUV.
                    for (int index = 0; index < size; index++) {
                        // getPixels packs ARGB with blue in the low byte. This computes Y = ((66R
                        // + 129G + 25B + 128) >> 8) + 16, so white gives 235 and black 16.
                        final int pixel = pixels[index];
                        luma[index] = (byte) ((((pixel & 0xff) * 25 + ((pixel >> 8 & 0xff) * 129 + (pixel >> 16 & 0xff) * 66) + 128)
                                >> 8) + 16);
                    }
                    for (int y = 0; y < uvHeight; y++) {
                        for (int x = 0; x < uvWidth; x++) {
                            // Each chroma sample takes the top-left pixel of its 2×2 block,
                            // clamped for odd sizes, without averaging the block; white gives U
                            // and V of 128.
                            final int rowOffset = Math.min(y * 2, height - 1) * width;
                            final int pixel = pixels[Math.min(x * 2, width - 1) + rowOffset];
                            final int red = pixel >> 16 & 0xff;
                            final int green = pixel >> 8 & 0xff;
                            final int blue = pixel & 0xff;
                            final int chromaIndex = y * uvWidth + x;
                            chromaU[chromaIndex] = (byte) (((blue * 112 + (red * -38 - green * 74) + 128) >> 8) + 128);
                            chromaV[chromaIndex] = (byte) (((red * 112 - green * 94 - blue * 18 + 128) >> 8) + 128);
                        }
                    }
                    background = new FrameCache(imagePath, width, height, rotation, luma, chromaU, chromaV);
                }
                backgroundFrame = background;
            }
            // The frame shares the cached picture's arrays without copying them, which is why the
            // blur branch must not write into them.
            frame.second = (byte[]) background.first;
            frame.third = (byte[]) background.second;
            frame.fourth = (byte[]) background.third;
        } else {
            // Planes shared with the picture cache must not be overwritten.
            final byte[] luma = (byte[]) frame.second;
            final int size = width * height;
            // A luma array of the right length is reused unless it is the picture cache's luma
            // from an earlier picture build; any other length gets a fresh array.
            if (luma.length == size) {
                final FrameCache background = backgroundFrame;
                if (luma == (background != null ? (byte[]) background.first : null)) {
                    frame.second = new byte[size];
                }
            } else {
                frame.second = new byte[size];
            }
            final byte[] chromaU = (byte[]) frame.third;
            final int chromaSize = uvWidth * uvHeight;
            // U and V are checked together through U, so a fresh U always comes with a fresh V of
            // the same size.
            if (chromaU.length == chromaSize) {
                final FrameCache background = backgroundFrame;
                if (chromaU == (background != null ? (byte[]) background.second : null)) {
                    frame.third = new byte[chromaSize];
                    frame.fourth = new byte[chromaSize];
                }
            } else {
                frame.third = new byte[chromaSize];
                frame.fourth = new byte[chromaSize];
            }
            // Blurs the planes copied by onFrame, so the blurred background shows the scene as it
            // was when the task was queued.
            blurMask(yPlane, width, height, (byte[]) frame.second, width, height);
            blurMask(uPlane, uvWidth, uvHeight, (byte[]) frame.third, uvWidth, uvHeight);
            blurMask(vPlane, uvWidth, uvHeight, (byte[]) frame.fourth, uvWidth, uvHeight);
        }
        // lastFrame is written last; as a volatile write it makes the filled arrays visible to
        // onFrame, and the replaced cache becomes previousFrame for the next build.
        previousFrame = lastFrame;
        lastFrame = frame;
    }

    /**
     * Processes the given frame.
     *
     * @param frame The frame.
     * @return The video frame.
     */
    @Override
    public final VideoFrame onFrame(VideoFrame frame) {
        // Reading the volatile config once keeps the decision consistent for this frame; null
        // passes the frame through untouched.
        final BackgroundConfig config = backgroundConfig;
        if (config == null) {
            return frame;
        }

        // A null conversion passes the frame through before the try, so there is nothing to
        // release.
        final VideoFrame.I420Buffer buffer = frame.getBuffer().toI420();
        if (buffer == null) {
            return frame;
        }
        final long blendStart = SystemClock.elapsedRealtimeNanos();

        try {
            final int width = buffer.getWidth();
            final int height = buffer.getHeight();

            // Recorded for every processed frame, in elapsedRealtime milliseconds.
            lastFrameTime = SystemClock.elapsedRealtime();
            // Only one preparation is queued at a time; while started remains set, the planes are
            // not copied again, so the queued task's yPlane, uPlane and vPlane stay stable.
            if (!started) {
                started = true;
                copyPlanes(buffer, width, height);
                final int rotation = frame.getRotation();
                executor.execute(new PrepareBackgroundTask(config, width, height, rotation));
            }
            // A fresh output buffer for each frame, so the returned frame shares no memory with
            // the converted buffer released below.
            final JavaI420Buffer i420Buffer = JavaI420Buffer.allocate(width, height);
            FrameCache currentFrame = lastFrame;
            // A published frame built for another size or rotation would index its arrays against
            // the wrong shape, so it is ignored until a matching one is published.
            if (currentFrame == null || currentFrame.width != width || currentFrame.height != height
                    || currentFrame.rotation != frame.getRotation()) {
                currentFrame = null;
            }
            if (currentFrame == null) {
                // No matching frame yet: output a flat dark picture.
                final ByteBuffer outDup = i420Buffer.getDataY().duplicate();
                while (outDup.hasRemaining()) outDup.put((byte) 40);
                // Chroma of 128 unsigned carries no colour, so the placeholder is a plain dark
                // grey.
                final ByteBuffer outU = i420Buffer.getDataU().duplicate();
                while (outU.hasRemaining()) outU.put((byte) -128);
                final ByteBuffer outV = i420Buffer.getDataV().duplicate();
                while (outV.hasRemaining()) outV.put((byte) -128);
            } else {
                // Luma blends at full resolution, with mask row length width and step 1.
                blendPlane(
                    buffer.getDataY(),
                    buffer.getStrideY(),
                    i420Buffer.getDataY(),
                    i420Buffer.getStrideY(),
                    (byte[]) currentFrame.second,
                    (byte[]) currentFrame.first,
                    width,
                    height,
                    width,
                    1
                );

                // Chroma planes are half size rounded up and read the full-resolution mask at step
                // 2, so each chroma sample uses the mask value at its top-left luma pixel.
                final int uvW = (width + 1) / 2;
                final int uvH = (height + 1) / 2;
                blendPlane(
                    buffer.getDataU(),
                    buffer.getStrideU(),
                    i420Buffer.getDataU(),
                    i420Buffer.getStrideU(),
                    (byte[]) currentFrame.third,
                    (byte[]) currentFrame.first,
                    uvW,
                    uvH,
                    width,
                    2
                );
                blendPlane(
                    buffer.getDataV(),
                    buffer.getStrideV(),
                    i420Buffer.getDataV(),
                    i420Buffer.getStrideV(),
                    (byte[]) currentFrame.fourth,
                    (byte[]) currentFrame.first,
                    uvW,
                    uvH,
                    width,
                    2
                );
            }

            // Statistics count only blended or placeholder frames, not pass-throughs.
            frameCount++;
            blendTimeNanos += (SystemClock.elapsedRealtimeNanos() - blendStart);

            logStats();
            // The output keeps the input's rotation and timestamp, so orientation and timing
            // downstream are unchanged.
            return new VideoFrame(i420Buffer, frame.getRotation(), frame.getTimestampNs());
        } finally {
            // Releases the converted buffer even when blending throws.
            buffer.release();
        }
    }
}
