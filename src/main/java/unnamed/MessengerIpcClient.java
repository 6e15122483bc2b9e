/*
 * One class plays several unrelated roles, all keyed off the two untyped fields messenger and
 * compat: a listener-pending toggle, a task-completion cleanup, a continuation that may resend a
 * request, an auth-token refresh request, and a wrapper around a binder that speaks one of two
 * messenger interfaces. Each method casts both fields to the types its role needs. An instance
 * therefore works only for the role its constructor or caller set up, and other calls fail with
 * ClassCastException. The token refresh posts a JSON request, parses the token and its lifetime,
 * replaces the client's token state, and logs the call's metrics on every exit.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

public final class MessengerIpcClient implements AuthTokenGenerator, TaskCompleteListener, TaskContinuation
{
    public Object compat;
    public Object messenger;

    public static MessengerIpcClient create() {
        return new MessengerIpcClient(new PrimarySource());
    }

    public void setPending(boolean isPending) {
        ListenerRegistry registry = (ListenerRegistry) this.messenger;
        ListenerKey key = (ListenerKey) this.compat;
        // A missing key leaves nothing to change.
        PendingListener listener = (PendingListenerImpl) registry.listeners.get(key);
        if (listener != null) listener.setPending(isPending);
    }

    @Override
    public void onComplete(AsyncResult result) {
        TaskRegistry taskRegistry = (TaskRegistry) this.messenger;
        CompletionSource completionSource = (CompletionSource) this.compat;
        // The removal runs under the registry's own lock so it does not race other access to
        // pendingSources.
        synchronized (taskRegistry.lock) {
            taskRegistry.pendingSources.remove(completionSource);
        }
    }

    @Override
    public Object then(AsyncResult result) {
        RpcClient rpcClient = (RpcClient) this.messenger;
        Bundle bundle = (Bundle) this.compat;
        rpcClient.getClass();
        if (result.isSuccessful()) {
            Bundle resultBundle = (Bundle) result.getResult();
            // If the result succeeds and its bundle carries the messenger key, the original
            // request bundle is sent again and that result is returned instead. Failures, null
            // bundles and bundles without the key pass through unchanged.
            return ((resultBundle == null || !resultBundle.containsKey("google.messenger"))
                    ? result
                    : rpcClient.sendRequest(bundle).continueWith(ExecutorHolder.DIRECT, ContinuationHolder.RESULT_CONTINUATION));
        } else {
            return result;
        }
    }

    @Override
    public boolean generateAuthToken() {
        InstallationsRestClient client = (InstallationsRestClient) this.messenger;
        CallMetrics callMetrics = (CallMetrics) this.compat;
        ErrorSink errorSink = callMetrics.errorSink;
        MetricsLogger metricsLogger = client.metricsLogger;
        String baseUrl = client.baseUrl;
        ApiConfig apiConfig = client.apiConfig;
        apiConfig.getClass();
        // The installation id and refresh token come from the client's current token state.
        String url = baseUrl + "/projects/722550545529/installations/" + ((InstallationId) client.tokenState.installation).id + "/authTokens:generate";
        HeaderMapBuilder headers = new HeaderMapBuilder(2);
        headers.put("authorization", "FIS_v2 ".concat(String.valueOf((String) client.tokenState.refreshToken)));
        headers.put("x-goog-api-key", apiConfig.apiKey);
        RequestHeaders requestProperties = new RequestHeaders(headers);
        // The time is taken before the request, so the computed expiry counts from when the call
        // started.
        long currentTimeMillis = System.currentTimeMillis();
        CallMetrics requestMetrics = new CallMetrics();
        requestMetrics.start();
        String response = client.postJson(requestProperties, url, "{installation:{sdkVersion:'o:a:mlkit:1.0.0'}}", callMetrics, requestMetrics);
        requestMetrics.stop();
        try {
            // A null response returns false without touching token state.
            if (response != null) {
                JsonObjectValue object;
                try {
                    object = JsonParsing.parse(response).asObject();
                } catch (JsonFormatError e) {
                    // Malformed JSON is logged, recorded as a malformed-result error on both the
                    // request metrics and the error sink, and returns false.
                    String message = "Error parsing JSON object returned from <" + url + ">:\n" + response;
                    Log.e("MLKitFbInstsRestClient", message, e);
                    RpcErrorCode errorCode = RpcErrorCode.RPC_RETURNED_MALFORMED_RESULT;
                    requestMetrics.setError(errorCode);
                    errorSink.record(errorCode);
                    return false;
                }

                try {
                    // A missing field or a non-string value lands in the catch below. For example,
                    // expiresIn "3600s" becomes 3600 × 1000 = 3,600,000 ms added to the start
                    // time.
                    String token = object.get("token").asString();
                    String expiresIn = object.get("expiresIn").asString();
                    // expiresIn is given in seconds with a trailing "s"
                    long expiry = Long.parseLong(expiresIn.replaceFirst("s$", "")) * 1000L + currentTimeMillis;
                    Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                    Log.d("MLKitFbInstsRestClient", "auth token expires in: ".concat(expiresIn));
                    Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiry);
                    TokenState state = client.tokenState;
                    client.tokenState = new TokenState(((InstallationId) state.installation), ((String) state.refreshToken), token, expiry);
                    return true;
                } catch (ClassCastException | IllegalStateException | NullPointerException e) {
                    RpcErrorCode errorCode = RpcErrorCode.RPC_RETURNED_INVALID_RESULT;
                    requestMetrics.setError(errorCode);
                    errorSink.record(errorCode);
                    Log.e("MLKitFbInstsRestClient", "Error traversing JSON object returned from <" + url + ">:\nraw json:\n" + response + "\nparsed json:\n" + object.toString(), e);
                }
            }
            return false;
        } finally {
            // Runs on every exit path, including early returns and exceptions, so the
            // generate-token event is logged each time.
            metricsLogger.log(InstallationEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, requestMetrics);
        }
    }

    public MessengerIpcClient(Object messenger, Object compat) {
        this.messenger = messenger;
        this.compat = compat;
    }

    /**
     * Accepts only binders whose descriptor names one of the two messenger interfaces, and exactly
     * one of messenger and compat is set. Any other descriptor is logged and rejected with
     * RemoteException.
     */
    public MessengerIpcClient(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        boolean isMessenger = Objects.equals("android.os.IMessenger", descriptor);

        if (isMessenger) {
            this.messenger = new Messenger(binder);
            this.compat = null;
        } else {
            boolean isCompat = Objects.equals("com.google.android.gms.iid.IMessengerCompat", descriptor);
            if (isCompat) {
                this.compat = new MessengerCompatProxy(binder);
                this.messenger = null;
            } else {
                String message = "Invalid interface descriptor: ".concat(String.valueOf(descriptor));
                Log.w("MessengerIpcClient", message);
                throw new RemoteException();
            }
        }
    }

    /**
     * The two source constructors differ only in the source type, the SwitchFunction code (8 here,
     * 5 for PrimarySource) and which init class's ensureLoaded they call.
     */
    public MessengerIpcClient(SecondarySource source) {
        this.compat = new SwitchFunction(8);
        this.messenger = source;
        SecondarySourceInit.ensureLoaded();
    }

    public MessengerIpcClient(PrimarySource source) {
        this.compat = new SwitchFunction(5);
        this.messenger = source;
        PrimarySourceInit.ensureLoaded();
    }

    /**
     * Leaves both fields null, so callers must assign them before calling any role method.
     */
    public MessengerIpcClient() {
    }
}
