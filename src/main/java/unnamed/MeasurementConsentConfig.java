/*
 * At class load, creates the measurement consent flags for one package URI and keeps only the long
 * storage-consent version flag, in settings.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementConsentConfig implements ConsentFlagProvider {
    public static final Flag settings;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagFactory builder = new FlagFactory(null, uri, "", "", true, false, true, false, null);
        // The results of the three boolean flag calls are discarded, and only the long flag below
        // is stored.
        builder.createBoolean("measurement.client.consent_state_v1", true);
        builder.createBoolean("measurement.client.3p_consent_state_v1", true);
        builder.createBoolean("measurement.service.consent_state_v1_W36", true);
        settings = builder.createLong("measurement.service.storage_consent_support_version", 203600L);
    }
}
