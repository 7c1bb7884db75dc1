/*
 * Two config flags for item-scoped custom parameters, client and service, both defaulting to true
 * and built when the class loads from one factory bound to the measurement content URI.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements ItemScopedFlags {
  public static final ConfigFlag clientFlag;
  public static final ConfigFlag serviceFlag;

  static {
    Uri uri = FlagUris.getContentUri("com.google.android.gms.measurement");
    FlagFactory factory = new FlagFactory(null, uri, "", "", true, false, true, false, null);
    clientFlag = factory.createFlag("measurement.item_scoped_custom_parameters.client", true);
    serviceFlag = factory.createFlag("measurement.item_scoped_custom_parameters.service", true);
  }
}
