/*
 * Holds a client created from "mlkit:natural_language" options, plus a timestamp that starts at -1
 * and can be updated atomically from several threads.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class NaturalLanguageHolder {
  public final ApiClient naturalLanguageClient;
  public final AtomicLong lastCallTimestamp = new AtomicLong(-1L);

  public NaturalLanguageHolder(Context context) {
    this.naturalLanguageClient =
        ApiClients.create(context, new ApiOptions("mlkit:natural_language"));
  }
}
