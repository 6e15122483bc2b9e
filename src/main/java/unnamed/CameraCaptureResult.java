package unnamed;

import android.hardware.camera2.CaptureResult;

/** A capture result: its tags, the auto-focus, exposure, white-balance and flash states, its time. */
public interface CameraCaptureResult {
    TagBundle b();

    AfState v();

    AeState c();

    AwbState h();

    FlashState p();

    long d();

    CaptureResult t();
}
