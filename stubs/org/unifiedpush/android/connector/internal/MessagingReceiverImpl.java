// Stand-in for UnifiedPush's connector receiver (a push service host): it keeps the intents it is
// handed.
package org.unifiedpush.android.connector.internal;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class MessagingReceiverImpl {
    public static Boolean a;
    public final List<Intent> handled = new ArrayList<>();

    public void c(Context context, Intent intent) {
        handled.add(intent);
    }
}
