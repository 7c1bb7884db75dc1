/*
 * Holds one boolean config flag, default false, created when the class loads from a factory bound
 * to the measurement content URI.
 */
package unnamed;

import android.net.Uri;

public final class AnalyticsFlags implements CollectionFlags {
  public static final ConfigFlag collectionUpdateFlag;

  static {
    Uri uri = FlagUris.getContentUri("com.google.android.gms.measurement");
    collectionUpdateFlag =
        new FlagFactory(null, uri, "", "", true, false, true, false, null)
                .createFlag("measurement.collection.service.update_with_analytics_fix", false);
  }
}
