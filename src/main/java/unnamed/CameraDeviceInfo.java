package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Camera properties, listener registration and a hook for the global callback.
 */
public interface CameraDeviceInfo extends CameraDescriptor {

  Set getCaptureSizes();

  List getSizesForRange(Range request);

  Object getRawValue();

  Object getTag(String key);

  boolean isClosed();

  String getCameraId();

  /** The camera's value for the given offset; VirtualNode shifts it by its own offset. */
  int resolve(int offset);

  boolean isRecording();

  boolean isTorchOn();

  PreviewRequest getPreviewRequest();

  Rect getActiveArraySize();

  List getOutputs();

  List getSupportedSizes(int format);

  Set getSupportedKeys();

  List getFormats(int contentId);

  FrameMetadata getFrameMetadata();

  Set getDisplayIds();

  /**
   * Writes a static field, so one callback is shared by all implementations and the last call
   * wins, whatever instance it is called on.
   */
  default void setGlobalCallback(GlobalCallback cb) {
    GlobalCallbacks.current = cb;
  }

  /**
   * Returns this unchanged.
   */
  default CameraDeviceInfo asSelf() {
    return this;
  }

  void addListener(CameraListener listener);

  void registerCallback(CameraListener callback, Executor executor);

  CameraState getState();

  boolean isFlashAvailable();
}
