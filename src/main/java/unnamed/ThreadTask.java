/*
 * Packs one deferred action and up to four arguments into a Runnable, so the work can be handed to
 * an executor, handler or other thread and run later. The kind chosen at construction selects a
 * branch of run. That branch casts the four slots to the types it needs. The branches relay errors
 * to result objects, forward camera capture completion or failure, run a camera task, prewarm
 * audio recording, finish a broadcast receive, forward a push message, or send WebView client
 * events over a message channel. The fields are final, so an instance performs the same action
 * each time run is called.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioDeviceInfo;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.utils.AnyThreadResult;
import com.valsaza.webrtc.utils.AnyThreadSink;
import com.valsaza.webrtc.utils.ConstraintsArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.WakeJob;

import org.unifiedpush.android.connector.internal.MessagingReceiverImpl;
import org.webrtc.MediaStream;
import org.webrtc.audio.AudioProcessingOptions;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class ThreadTask implements Runnable {
  /**
   * Selects the branch of run. What each slot holds for a given kind depends on which constructor
   * built the task.
   */
  public final int kind;
  /**
   * Each slot is typed only as Object and is cast inside run, so an argument of the wrong type
   * fails with ClassCastException when run executes, not at construction.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  /**
   * Push-delivery constructor, always kind 12. Parameter order differs from field order: first is
   * the Context and third is the push id.
   */
  public ThreadTask(String third, Context first, String second, Object fourth) {
    kind = 12;
    this.third = third;
    this.first = first;
    this.second = second;
    this.fourth = fourth;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object fourth = this.fourth;
    Object second = this.second;
    Object third = this.third;
    Object first = this.first;
    switch (kind) {
      // Kinds 0, 1, 5 and 13 forward an error, passing third before second, the same order the
      // general constructor takes them in.
      case 0:
        AnyThreadResult.deliverError((AnyThreadResult) first, (String) third, (String) second, fourth);
        return;
      case 1:
        AnyThreadSink.deliverError((AnyThreadSink) first, (String) third, (String) second, fourth);
        return;
      case 2:
        {
          // Completion is forwarded to the wrapped delegate on whatever thread runs this task;
          // kind 3 does the same for failures.
          ExecutorCaptureCallback callback = (ExecutorCaptureCallback) first;
          CameraCaptureSession session = (CameraCaptureSession) third;
          CaptureRequest request = (CaptureRequest) second;
          TotalCaptureResult result = (TotalCaptureResult) fourth;
          callback.delegate.onCaptureCompleted(session, request, result);
          return;
        }
      case 3:
        {
          ExecutorCaptureCallback callback = (ExecutorCaptureCallback) first;
          CameraCaptureSession session = (CameraCaptureSession) third;
          CaptureRequest request = (CaptureRequest) second;
          CaptureFailure failure = (CaptureFailure) fourth;
          callback.delegate.onCaptureFailed(session, request, failure);
          return;
        }
      case 4:
        {
          ResultReplier owner = (ResultReplier) first;
          CameraRegistry registry = (CameraRegistry) second;
          String cameraId = (String) third;
          PendingFuture future = (PendingFuture) fourth;
          // The owner, future, registry and camera id are wrapped in a TaskInvoker and run at
          // once; the getClass call throws on a null owner before invoke is reached.
          ThrowingSupplier supplier = new TaskInvoker(owner, future, registry, cameraId);
          owner.getClass();
          try {
            supplier.invoke();
          } catch (Throwable e) {
            owner.reportError("failed", e);
          }
          return;
        }
      case 5:
        {
          // Sends the error to the proxy's inner target; kind 13 instead calls error on the proxy
          // itself.
          ResultProxy outer = (ResultProxy) first;
          String code = (String) third;
          String message = (String) second;
          outer.inner.error(code, message, fourth);
          return;
        }
      case 6:
        ((CallbackDispatcher) first).dispatch((TaskExecutor) third, (Executor) second, (MessageChannel) fourth);
        return;
      case 7:
        {
          JavaAudioDeviceModule module = (JavaAudioDeviceModule) first;
          AudioProcessingOptions options = (AudioProcessingOptions) third;
          // The handler comes from the object in second. The target gets ResultTask kind 3 after a
          // successful prewarm, or kind 4 after a failure, which is logged as a warning and not
          // rethrown.
          Handler handler = ((HandlerOwner) second).handler;
          ResultProxy target = (ResultProxy) fourth;
          try {
            module.prewarmRecording(options);
            handler.post(new ResultTask(target, 3));
          } catch (Throwable e) {
            Log.w("LiveKitPlugin", "Failed to prewarm local recording, continuing without it", e);
            handler.post(new ResultTask(target, 4));
          }
          return;
        }
      case 8:
        {
          MessagingReceiverImpl impl = (MessagingReceiverImpl) first;
          Context context = (Context) third;
          Intent intent = (Intent) second;
          BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) fourth;
          Boolean flag = MessagingReceiverImpl.a;
          try {
            impl.c(context, intent);
          } finally {
            // Because of the finally block, the broadcast's pending result is finished even when
            // handling the intent throws.
            result.finish();
          }
          return;
        }
      case 9:
        // Kinds 9 and 10 pass the slots straight to static helpers, third before second as
        // elsewhere.
        MethodCallHandlerImpl.addStreamTracks((ArrayList) first, (ArrayList) third, (MediaStream) second, (ArrayList) fourth);
        return;
      case 10:
        MethodCallHandlerImpl.listAudioDevices((MethodCallHandlerImpl) first, (AudioDeviceInfo[][]) third, (ConstraintsArray) second, (DeviceListResult) fourth);
        return;
      case 11:
        {
          ChannelBridge channel = (ChannelBridge) first;
          String name = (String) third;
          String id = (String) second;
          Map extra = (Map) fourth;
          // The id goes into a one-entry map under the key id, which is merged with the extra map.
          // The method is then invoked with no result callback.
          Map idMap = Collections.singletonMap("id", id);
          idMap.getClass();
          channel.invokeMethod(name, CommandArgs.merge(idMap, extra), null);
          return;
        }
      case 12:
        {
          String id = (String) third;
          Context context = (Context) first;
          String method = (String) second;
          // The listener is told first, and only when it is active and has a channel.
          if (PushListener.active) {
            ChannelBridge bridge = PushListener.channel;
            if (bridge != null) {
              bridge.invokeMethod("pushed", null, null);
            }
          }
          // Only a non-empty id starts the wake launcher. A null or empty id skips it.
          if (id != null && id.length() != 0) {
            Handler handler = WakeJob.mainHandler;
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            WakeLauncher.start(applicationContext);
          }
          ChannelBridge channel = PushBridge.channel;
          if (channel == null) {
            // No channel yet: remember the push and start the engine to handle it.
            if (id != null && id.length() != 0) {
              PushBridge.pending.add(id);
            }
            EngineStarter starter = MainActivity.engineStarter;
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The reason string wraps the method name; method sync gives a push (sync).
            EngineStarter.startEngine(applicationContext, "a push (" + method + ")");
          } else if (id != null && id.length() != 0) {
            PushBridge.count++;
            channel.invokeMethod(method, fourth, new InvokeCallback(1));
          } else {
            channel.invokeMethod(method, fourth, null);
          }
          return;
        }
      case 13:
        ((ResultProxy) first).error((String) third, (String) second, fourth);
        return;
      case 14:
        {
          // Kinds 14 to 16 and the default branch follow one pattern. Each argument is
          // null-checked with getClass, and the proxy is checked for registration in the instance
          // manager. If it is not registered, a missing-instance ChannelError goes to
          // Binder.failure. Otherwise the four values are sent on a channel named after the
          // callback, with a ReplyAdapter wrapping a new ReplyCallback of kind 17.
          WebViewClientProxy instance = (WebViewClientProxy) first;
          WebView view = (WebView) third;
          Message dontResend = (Message) second;
          Message resend = (Message) fourth;
          ClientApi host = instance.api;
          ReplyCallback callback = new ReplyCallback(17);
          // getClass throws NullPointerException on a null argument, so nothing is sent if any
          // argument is missing.
          host.getClass();
          view.getClass();
          dontResend.getClass();
          resend.getClass();
          ApiRegistrar manager = host.registrar;
          manager.getClass();
          // An instance missing from the instance manager is reported as a failure, and no message
          // is sent.
          if (!manager.instanceManager.containsInstance(instance)) {
            Binder.failure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", ""));
            int code = WebViewClientProxy.resultCode;
          } else {
            Messenger messenger = manager.messenger;
            Codec codec = manager.codec();
            // Arguments go in this fixed order: instance, view, dontResend, resend.
            new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null).send(Lists.listOf(instance, view, dontResend, resend), new ReplyAdapter(7, callback));
          }
          return;
        }
      case 15:
        {
          WebViewClientProxy instance = (WebViewClientProxy) first;
          WebView view = (WebView) third;
          SslErrorHandler handler = (SslErrorHandler) second;
          SslError e = (SslError) fourth;
          ClientApi host = instance.api;
          ReplyCallback callback = new ReplyCallback(17);
          host.getClass();
          view.getClass();
          handler.getClass();
          e.getClass();
          ApiRegistrar manager = host.registrar;
          manager.getClass();
          // This branch differs from kind 14 only in the channel name, the argument types and
          // ReplyAdapter kind 8.
          if (!manager.instanceManager.containsInstance(instance)) {
            Binder.failure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", ""));
            int code = WebViewClientProxy.resultCode;
          } else {
            Messenger messenger = manager.messenger;
            Codec codec = manager.codec();
            new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null).send(Lists.listOf(instance, view, handler, e), new ReplyAdapter(8, callback));
          }
          return;
        }
      case 16:
        {
          WebViewClientProxy instance = (WebViewClientProxy) first;
          WebView view = (WebView) third;
          WebResourceRequest request = (WebResourceRequest) second;
          WebResourceError e = (WebResourceError) fourth;
          ClientApi host = instance.api;
          ReplyCallback callback = new ReplyCallback(17);
          host.getClass();
          view.getClass();
          request.getClass();
          e.getClass();
          ApiRegistrar manager = host.registrar;
          manager.getClass();
          if (!manager.instanceManager.containsInstance(instance)) {
            Binder.failure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", ""));
            int code = WebViewClientProxy.resultCode;
          } else {
            Messenger messenger = manager.messenger;
            Codec codec = manager.codec();
            // Request errors use ReplyAdapter kind 4.
            new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null).send(Lists.listOf(instance, view, request, e), new ReplyAdapter(4, callback));
          }
          return;
        }
      // Any kind not matched above, including negatives and values over 16, lands here as an HTTP
      // error callback. The slots are then cast to WebView types, so a task built for another
      // action fails at those casts.
      default:
        {
          WebViewClientProxy instance = (WebViewClientProxy) first;
          WebView view = (WebView) third;
          WebResourceRequest request = (WebResourceRequest) second;
          WebResourceResponse response = (WebResourceResponse) fourth;
          ClientApi host = instance.api;
          ReplyCallback callback = new ReplyCallback(17);
          host.getClass();
          view.getClass();
          request.getClass();
          response.getClass();
          ApiRegistrar manager = host.registrar;
          manager.getClass();
          if (!manager.instanceManager.containsInstance(instance)) {
            Binder.failure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", ""));
            int code = WebViewClientProxy.resultCode;
          } else {
            Messenger messenger = manager.messenger;
            Codec codec = manager.codec();
            new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null).send(Lists.listOf(instance, view, request, response), new ReplyAdapter(27, callback));
          }
          return;
        }
    }
  }

  /**
   * General constructor. Its parameter order is first, third, second, fourth, kind, so callers
   * pass third before second.
   */
  public ThreadTask(Object first, Object third, Object second, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.third = third;
    this.second = second;
    this.fourth = fourth;
  }

  /**
   * Kind 4 constructor: owner, future, registry and camera id go into first, fourth, second and
   * third, the slots run reads for the camera task.
   */
  public ThreadTask(ResultReplier first, PendingFuture fourth, CameraRegistry second, String third) {
    this.kind = 4;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
