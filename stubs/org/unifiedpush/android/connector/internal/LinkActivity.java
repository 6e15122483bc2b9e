// Stand-in for UnifiedPush connector's org.unifiedpush.android.connector.internal.LinkActivity (links the app to a push distributor): only what Weft reads.
package org.unifiedpush.android.connector.internal;

import unnamed.SingleArgFunction;

public final class LinkActivity {
    /** Told whether the link to the distributor was made; none here. */
    public static SingleArgFunction callback;
}
