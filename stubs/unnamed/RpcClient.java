// Stand-in for Play services' push service, as the shrunk Firebase client sends it requests: it answers each registration request with a token made from the request.
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** Sends requests to Play services' push service; metadata tells which version is installed. */
public final class RpcClient {
    public final Context context;
    public final GmsMetadata metadata;

    public RpcClient(Context context) {
        this.context = context;
        this.metadata = new GmsMetadata(context);
    }

    /** Registers the request's app id for its sender: the answer's "registration_id" is the token. */
    public CompletedTask sendRequest(Bundle request) {
        Bundle answer = new Bundle();
        answer.putString("registration_id", request.getString("appid") + ":" + request.getString("sender"));
        return new CompletedTask(answer, null);
    }
}
