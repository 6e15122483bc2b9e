/*
 * Packs five arguments of differing types into four Object fields and one Serializable field, and
 * run() casts them back by taskId, so each constructor and the case that reads it must agree on
 * which field holds which argument. Case 0 waits for an extensions config, then creates or reuses
 * a manager future cached in ExtensionHolder.instance and attaches InitCallback to it. Case 1
 * either hands the manager to a completer or cancels a source future. Case 2 forwards to
 * addRemoteVideoTrack, and case 3 calls a callback with pairs keyed text, subject, room and files.
 * Case 4 and the default branch send a WebViewClient login or HTTP-auth request over a message
 * channel.
 */
package unnamed;

import android.content.Context;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import androidx.camera.extensions.ExtensionsManager;

import com.valsaza.webrtc.MethodCallHandlerImpl;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import org.webrtc.VideoTrack;

/**
 * A callback task represents a callback that is queued to run.
 */
public final class CallbackTask implements Runnable {
    /**
     * What these five fields hold depends on taskId; only the case in run() that reads them gives
     * them a meaning.
     */
    public final Object target;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;
    public final Serializable text;

    /**
     * Selects the branch of run(): 0 through 4 pick their own cases, and any other value, such as
     * the 5 set by the HTTP-auth constructor, takes the default branch.
     */
    public final int taskId;

    /**
     * Always task 3; subject goes to secondary and room to tertiary, the slots case 3 reads them
     * back from.
     */
    public CallbackTask(Function1 callback, String text, String subject, String room, List files) {
        this.taskId = 3;
        this.target = callback;
        this.text = text;
        this.secondary = subject;
        this.tertiary = room;
        this.extra = files;
    }

    /**
     * Always task 5, which run() handles in its default branch; the host name goes in text and the
     * realm in extra, where that branch reads them.
     */
    public CallbackTask(WebViewHost host, WebView view, HttpAuthHandler handler, String hostName, String realm) {
        this.taskId = 5;
        this.target = host;
        this.secondary = view;
        this.tertiary = handler;
        this.text = hostName;
        this.extra = realm;
    }

    /**
     * The caller picks taskId here, and run() decides from it what type each field is cast back
     * to.
     */
    public CallbackTask(Object target, ExtensionsManagerFuture secondary, Object tertiary, Object extra, Serializable text, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.text = text;
    }

    /**
     * The caller picks taskId; text, tertiary and extra receive the three strings that cases 2 and
     * 4 read back.
     */
    public CallbackTask(Object target, Object secondary, String text, String tertiary, String extra, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.secondary = secondary;
        this.text = text;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    /**
     * Runs the callback that taskId selects.
     */
    @Override
    public void run() {
        // Arrow cases do not fall through, so each run executes exactly one branch.
        switch (this.taskId) {
            case 0 -> {
                ExtensionInitializer initializer = (ExtensionInitializer) this.target;
                Future extensionFuture = (ExtensionFuture) this.secondary;
                Context context = (Context) this.tertiary;
                Executor executor = (Executor) this.extra;
                String sessionType = (String) this.text;
                // getClass() works as a null check: a null initializer throws NullPointerException
                // outside the try, so it is not reported through reportFailure.
                initializer.getClass();
                try {
                    // get() blocks until the config future completes; its failure or an
                    // interruption is caught below instead of escaping run().
                    ExtensionConfig extensions = (ExtensionConfig) extensionFuture.get();
                    extensions.getClass();
                    // ExtensionHolder.instance is shared: the first run creates the manager future
                    // and stores it, and later runs reuse it rather than creating another.
                    ExtensionsManagerFuture extensionManager = ExtensionHolder.instance;
                    if (extensionManager == null) {
                        ExtensionsManager.Companion companion = ExtensionsHolder.companion;
                        Context applicationContext = context.getApplicationContext();
                        applicationContext.getClass();
                        extensionManager = companion.getInstanceAsync(applicationContext, extensions);
                        ExtensionHolder.instance = extensionManager;
                    }
                    // InitCallback runs on the given executor once the manager future completes,
                    // and it carries the manager, the config and the session type.
                    extensionManager.addListener(new InitCallback(initializer, extensionManager, extensions, sessionType), executor);
                } catch (Throwable th) {
                    // Any Throwable from the wait, the lookup or the listener registration ends
                    // here and is reported with the tag "failed".
                    initializer.reportFailure("failed", th);
                }
            }
            case 1 -> {
                com.google.common.util.concurrent.a sourceFuture = (SourceFuture) this.target;
                com.google.common.util.concurrent.a completer = (TargetFuture) this.secondary;
                ExtensionsManagerFuture extManager = (ExtensionsManagerFuture) this.tertiary;
                Future sourceFuture2 =
                        (com.google.common.util.concurrent.a) this.extra;
                AtomicReference cancelState = (CancelState) this.text;
                // If the source future is already done, the completer receives the manager;
                // otherwise the source is cancelled only in the case checked below.
                if (sourceFuture.isDone()) {
                    completer.n(extManager);
                } else {
                    // compareAndSet lets only one caller move NOT_RUN to CANCELLED, so the source
                    // is cancelled at most once, and only after the other future was cancelled.
                    if (sourceFuture2.isCancelled() && cancelState.compareAndSet(CancelStatus.NOT_RUN, CancelStatus.CANCELLED)) {
                        sourceFuture.cancel(false);
                    }
                }
            }
            case 2 -> {
                MethodCallHandlerImpl methodCallHandlerImpl = (MethodCallHandlerImpl) this.target;
                VideoTrack track = (VideoTrack) this.secondary;
                String firstString = (String) this.text;
                String secondString = (String) this.tertiary;
                String thirdString = (String) this.extra;
                // The static helper receives the handler instance explicitly, followed by the
                // track and the three strings.
                MethodCallHandlerImpl.addRemoteVideoTrack(methodCallHandlerImpl, track, firstString, secondString, thirdString);
            }
            case 3 -> {
                Function1 replyCallback = (Function1) this.target;
                String title = (String) this.text;
                String body = (String) this.secondary;
                String room = (String) this.tertiary;
                List<String> paths = (List<String>) this.extra;
                // The four pairs carry the values in the order text, subject, room, files, taken
                // from text, secondary, tertiary and extra.
                replyCallback.invoke(CommandArgs.of(new ValuePair[] {
                        new ValuePair("text", title),
                        new ValuePair("subject", body),
                        new ValuePair("room", room),
                        new ValuePair("files", paths)
                }));
            }
            case 4 -> {
                WebViewHost webViewHost = (WebViewHost) this.target;
                WebView view = (WebView) this.secondary;
                String realm = (String) this.text;
                String account = (String) this.tertiary;
                String args = (String) this.extra;
                ClientApi instanceHolder = webViewHost.holder;
                ReplyCallback replyToSource = new ReplyCallback(17);
                // These checks throw NullPointerException before anything is sent if the holder,
                // view, realm or args is null; account is not checked.
                instanceHolder.getClass();
                Objects.requireNonNull(view);
                Objects.requireNonNull(realm);
                Objects.requireNonNull(args);
                ApiRegistrar registrar = instanceHolder.registrar;
                Objects.requireNonNull(registrar);
                // If the host is not registered in the instance manager, the error is reported and
                // nothing is sent.
                if (!((InstanceManager) registrar.instanceManager).containsInstance(webViewHost)) {
                    Binder.report(new ChannelError("missing-instance-error", "Callback to " + "`WebViewClient.onReceivedLoginRequest`" + " failed because native instance was not in the instance manager.", ""));
                    return;
                } else {
                    // The arguments go out in the order host, view, realm, account, args, and the
                    // wrapped ReplyCallback receives the reply.
                    new MessageChannel((Messenger) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", registrar.codec(), null).send(
                            Lists.asList(webViewHost, view, realm, account, args),
                            new ReplyWrapper(29, replyToSource)
                    );
                }
            }
            default -> {
                WebViewHost webViewHost = (WebViewHost) this.target;
                WebView view = (WebView) this.secondary;
                HttpAuthHandler handler = (HttpAuthHandler) this.tertiary;
                String host = (String) this.text;
                String realm = (String) this.extra;
                ClientApi instanceHolder = webViewHost.holder;
                ReplyCallback replyToSource = new ReplyCallback(17);
                // All four of view, handler, host and realm must be non-null here, or
                // NullPointerException is thrown before sending.
                instanceHolder.getClass();
                Objects.requireNonNull(view);
                Objects.requireNonNull(handler);
                Objects.requireNonNull(host);
                Objects.requireNonNull(realm);
                ApiRegistrar registrar = instanceHolder.registrar;
                Objects.requireNonNull(registrar);
                if (!((InstanceManager) registrar.instanceManager).containsInstance(webViewHost)) {
                    Binder.report(new ChannelError("missing-instance-error", "Callback to " + "`WebViewClient.onReceivedHttpAuthRequest`" + " failed because native instance was not in the instance manager.", ""));
                    return;
                } else {
                    // The arguments go out in the order host, view, handler, host name, realm.
                    new MessageChannel((Messenger) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest", registrar.codec(), null).send(
                            Lists.asList(webViewHost, view, handler, host, realm),
                            new ReplyWrapper(6, replyToSource)
                    );
                }
            }
        }
    }

}
