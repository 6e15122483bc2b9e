/*
 * Takes the URI a sign-in returns to, starts the engine and hands it that URI as a redirect
 * message on the weft/sso channel, then brings MainActivity forward and closes itself.
 */
package net.ralvelor.weft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ChannelBridge;
import unnamed.EngineRef;
import unnamed.EngineStarter;

/** Where a single sign-on service's page sends the user back to, after logging them in. */
public final class SsoRedirectActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri uri = in == null ? null : in.getData();
        // With no intent or no data URI nothing is sent, but MainActivity is still opened.
        if (uri != null) {
            Context context = getApplicationContext();
            final EngineRef engineRef = EngineStarter.startEngine(context, "a sign-in's return");
            new ChannelBridge(engineRef.engine.host, "weft/sso").send("redirect", uri.toString(), null);
        }
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing at once leaves no copy of this screen in the back stack.
        finish();
    }
}
