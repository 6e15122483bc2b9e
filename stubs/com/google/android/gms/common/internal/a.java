// Stand-in for Google Play services' obfuscated com.google.android.gms.common.internal.a (a connected client's binder interface): only the type, there is no service here.
package com.google.android.gms.common.internal;

public interface a {
}
