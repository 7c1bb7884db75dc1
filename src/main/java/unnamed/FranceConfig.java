/*
 * Fixed Country configuration. Every getter returns either a literal or a final field set in the
 * no-argument constructor, so an instance never changes after construction. Two getters pass their
 * base URL through a static server helper of another config class before returning it; the rest
 * hand values back unchanged.
 */
package unnamed;

import java.util.Locale;
import com.ralletix.model.business.Coordinates;

public final class FranceConfig implements Country {
    /**
     * The theme bounds come from AppDefaults3.DEFAULT_BOUNDS and are returned by getThemeConfig.
     */
    public final Coordinates theme = AppDefaults3.DEFAULT_BOUNDS;
    public final String versionName;
    public final Locale locale;
    public final ProductionEnvironment settings;
    public final String registrationApiUrl;
    public final boolean isEnabled;
    public final String buildNumber;
    public final long timeoutMillis;
    public final int requestCode;
    public final int limit;
    public final double rating;
    public final int minVersion;
    public final String reviewUrl;

    /**
     * Fields reach callers through getters whose names differ from theirs: getAppVersion returns
     * buildNumber, getBuildNumber returns requestCode and getMaxUploadBytes returns timeoutMillis.
     * Likewise getMaxImageBytes returns limit, getReleaseCode returns minVersion, getPriceFormat
     * returns versionName, getTimeFormatPattern returns registrationApiUrl and getUnitSystem
     * returns settings. Trace the getter, not the field name, before changing a value.
     */
    public FranceConfig() {
        versionName = "";
        // The locale is shared from AppDefaults3.FRANCE_LOCALE and is the value getLocale returns.
        locale = AppDefaults3.FRANCE_LOCALE;
        settings = ProductionEnvironment.INSTANCE;
        registrationApiUrl = "";
        isEnabled = true;
        // This is a string, separate from the int that getBuildNumber returns.
        buildNumber = "37";
        // 3000000000 exceeds Integer.MAX_VALUE (2147483647), so the literal needs the L suffix to
        // fit this long field.
        timeoutMillis = 3000000000L;
        requestCode = 1383;
        limit = 350000;
        rating = 4.8d;
        minVersion = 1116;
        reviewUrl = "https://fr.trustpilot.com/review/www.flatnest.example";
    }

    @Override // unnamed.Country
    public final boolean isPushEnabled() {
        // Push follows isEnabled (true here), while isTrackingEnabled is hard-coded to false and
        // ignores it.
        return isEnabled;
    }

    @Override // unnamed.Country
    public final String getAppPackageName() {
        return "com.flatnest";
    }

    @Override // unnamed.Country
    public final long getMaxUploadBytes() {
        return timeoutMillis;
    }

    @Override // unnamed.Country
    public final String getApiHost() {
        return "android.flatnest";
    }

    @Override // unnamed.Country
    public final String getFairHousingUrl() {
        return "";
    }

    @Override // unnamed.Country
    public final String getAppVersion() {
        return buildNumber;
    }

    @Override // unnamed.Country
    public final String getTermsUrl() {
        return "https://www.flatnest.example/content/default/terms-flatnest";
    }

    @Override // unnamed.Country
    public final String getWebsiteUrl() {
        // The helper receives the bare site address and its result is what callers get, so
        // changing the host means editing the literal here.
        return RalleTixUkConfig.server("https://www.flatnest.example");
    }

    @Override // unnamed.Country
    public final String getAnalyticsTrackingId() {
        return "";
    }

    @Override // unnamed.Country
    public final Locale getLocale() {
        return locale;
    }

    @Override // unnamed.Country
    public final String getSecondaryAnalyticsTrackingId() {
        return "";
    }

    /**
     * Returns a literal rather than a field, so changing constants like this one means editing the
     * method body.
     */
    @Override // unnamed.Country
    public final String getClientName() {
        return "Flatnest";
    }

    @Override // unnamed.Country
    public final String getClientId() {
        return "30003";
    }

    @Override // unnamed.Country
    public final String getReviewUrl() {
        return reviewUrl;
    }

    @Override // unnamed.Country
    public final String getPauseAccessUrl() {
        return "https://www.flatnest.example/flatshare/pause_access.pl";
    }

    @Override // unnamed.Country
    public final String getBlogUrl() {
        return "";
    }

    @Override // unnamed.Country
    public final String getDomain() {
        return "flatnest.example";
    }

    @Override // unnamed.Country
    public final String getSupportPhoneNumber() {
        return "";
    }

    @Override // unnamed.Country
    public final String getPrivacyPolicyUrl() {
        return "https://www.flatnest.example/content/default/privacy-flatnest";
    }

    @Override // unnamed.Country
    public final double getAverageRating() {
        // Returns the fixed rating of 4.8 set in the constructor.
        return rating;
    }

    @Override // unnamed.Country
    public final String getPaymentCurrency() {
        return "";
    }

    @Override // unnamed.Country
    public final Coordinates getThemeConfig() {
        return theme;
    }

    @Override // unnamed.Country
    public final String getTwitterHandle() {
        return "";
    }

    @Override // unnamed.Country
    public final boolean isTrackingEnabled() {
        return false;
    }

    @Override // unnamed.Country
    public final String getSupportEmail() {
        return "";
    }

    @Override // unnamed.Country
    public final String getSiteCode() {
        return "flatnest";
    }

    @Override // unnamed.Country
    public final String getTryAppUrl() {
        return "https://www.flatnest.example/essayerapplication";
    }

    @Override // unnamed.Country
    public final int getMaxImageBytes() {
        return limit;
    }

    @Override // unnamed.Country
    public final int getReleaseCode() {
        return minVersion;
    }

    @Override // unnamed.Country
    public final String getTeamEmail() {
        return "";
    }

    @Override // unnamed.Country
    public final String getStripePublishableKey() {
        return "";
    }

    @Override // unnamed.Country
    public final String getFacebookAppId() {
        return "";
    }

    @Override // unnamed.Country
    public final String getMyListingsUrl() {
        return "https://www.flatnest.example/location/mylistings.pl";
    }

    @Override // unnamed.Country
    public final Environment getUnitSystem() {
        // The settings field is ProductionEnvironment.INSTANCE, returned under the wider
        // Environment type.
        return settings;
    }

    @Override // unnamed.Country
    public final int getBuildNumber() {
        return requestCode;
    }

    @Override // unnamed.Country
    public final String getCountryCode() {
        return "";
    }

    @Override // unnamed.Country
    public final String getPriceFormat() {
        return versionName;
    }

    @Override // unnamed.Country
    public final String getTimeFormatPattern() {
        return registrationApiUrl;
    }

    @Override // unnamed.Country
    public final String getAppBaseUrl() {
        // Uses the same server helper as getWebsiteUrl, with the app host in place of the site
        // host.
        return RalleTixUkConfig.server("https://androidapp.flatnest.example");
    }

    @Override // unnamed.Country
    public final String getApiSecret() {
        return "";
    }

    @Override // unnamed.Country
    public final String getCurrencyCode() {
        return "";
    }

    @Override // unnamed.Country
    public final String getMyAccountUrl() {
        return "https://www.flatnest.example/content/myaccount/myaccount-index/";
    }
}
