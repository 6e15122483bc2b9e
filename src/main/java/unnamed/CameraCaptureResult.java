package unnamed;

import android.hardware.camera2.CaptureResult;

/** A capture result: its tags, the auto-focus, exposure, white-balance and flash states, its time. */
public interface CameraCaptureResult {
    TagBundle getTagBundle();

    AfState getAfState();

    AeState getAeState();

    AwbState getAwbState();

    FlashState getFlashState();

    long getTimestamp();

    CaptureResult getCaptureResult();
}
