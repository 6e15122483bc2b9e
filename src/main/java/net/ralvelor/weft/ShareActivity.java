package net.ralvelor.weft;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import unnamed.Objects2;

/** Where another app shares something to Weft: it hands the share on to MainActivity and finishes. */
public final class ShareActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (Objects2.areEqual(intent == null ? null : intent.getAction(), Intent.ACTION_SEND)
                || Objects2.areEqual(intent == null ? null : intent.getAction(), Intent.ACTION_SEND_MULTIPLE)) {
            Intent forward = new Intent(this, MainActivity.class)
                    .setAction(intent.getAction())
                    .setType(intent.getType())
                    .putExtras(intent)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // putExtras does not carry the ClipData, which holds the shared URIs, so copy it over.
            ClipData clip = intent.getClipData();
            if (clip != null) {
                forward.setClipData(clip);
            }
            startActivity(forward);
        }
        finish();
    }
}
