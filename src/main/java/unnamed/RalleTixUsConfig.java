/*
 * Supplies the US site's values to code that reads them through the Country interface: hosts, page
 * URLs, client ids and keys, currency, locale, formats, version numbers and upload limits. Most
 * getters return a literal or a final field set from a literal or from ConfigDefaults. Only the
 * website, blog and app base URLs pass through RalleTixUkConfig.server; all other URLs, including
 * getApiHost, are returned exactly as written.
 */
package unnamed;

import java.util.Locale;
import com.ralletix.model.business.Coordinates;

/**
 * Fixed settings for the US site. Every value is constant, and getters return fields or literals,
 * except that the ralletix.server setting replaces its hosts, as for the UK site.
 */
public final class RalleTixUsConfig implements Country {

    public final String priceFormat = "3\u00a2";
    /**
     * Refers to the shared ConfigDefaults object itself, not to a copy.
     */
    public final Coordinates themeConfig = ConfigDefaults.DEFAULT_THEME_CONFIG;

    public final boolean trackingEnabled = true;
    public final Locale locale = ConfigDefaults.DEFAULT_LOCALE;
    /**
     * Returned by getUnitSystem as an Environment, so this singleton is used as the unit system
     * value.
     */
    public final NoOpCallback unitSystem = NoOpCallback.INSTANCE;
    /**
     * In SimpleDateFormat pattern syntax this gives a 12-hour time with an AM/PM marker, for
     * example 2:05 PM.
     */
    public final String timeFormatPattern = "h:mm a";
    public final boolean pushEnabled = true;
    public final String appVersion = "26";
    /**
     * Upload limit of 100,000,000 bytes held as a long; the image limit below is 350,000 bytes
     * held as an int.
     */
    public final long maxUploadBytes = 100000000L;
    /**
     * Numeric build and release codes are separate values and are not derived from the string
     * appVersion.
     */
    public final int buildNumber = 11501;
    public final int maxImageBytes = 350000;
    public final double averageRating = 4.6;
    public final int releaseCode = 1552;
    public final String reviewUrl = "https://us.trustpilot.com/review/homematch.example";

    @Override
    public final boolean isPushEnabled() {
        return pushEnabled;
    }

    @Override
    public final String getAppPackageName() {
        return "com.homematch.us";
    }

    @Override
    public final long getMaxUploadBytes() {
        return maxUploadBytes;
    }

    @Override
    public final String getApiHost() {
        return "android.homematch.example";
    }

    @Override
    public final String getFairHousingUrl() {
        return "https://www.homematch.example/content/information-for-roommates/fair-housing";
    }

    @Override
    public final String getAppVersion() {
        return appVersion;
    }

    @Override
    public final String getTermsUrl() {
        return "https://androidapp.homematch.example/content/padded/terms-us";
    }

    /**
     * Unlike most URL getters, this value goes through RalleTixUkConfig.server, so the returned
     * host may differ from the literal.
     */
    @Override
    public final String getWebsiteUrl() {
        return RalleTixUkConfig.server("https://www.homematch.example");
    }

    @Override
    public final String getAnalyticsTrackingId() {
        return "YOUR_GA_TRACKING_ID";
    }

    @Override
    public final Locale getLocale() {
        return locale;
    }

    @Override
    public final String getSecondaryAnalyticsTrackingId() {
        return "YOUR_SECONDARY_GA_TRACKING_ID";
    }

    @Override
    public final String getClientName() {
        return "HomeMatchAppUS";
    }

    @Override
    public final String getClientId() {
        return "10034";
    }

    @Override
    public final String getReviewUrl() {
        return reviewUrl;
    }

    @Override
    public final String getPauseAccessUrl() {
        return "https://www.homematch.example/flatshare/pause_access.pl";
    }

    /**
     * Also passed through RalleTixUkConfig.server; the literal keeps its trailing slash.
     */
    @Override
    public final String getBlogUrl() {
        return RalleTixUkConfig.server("https://blog.homematch.example/");
    }

    @Override
    public final String getDomain() {
        return "homematch.example";
    }

    /**
     * Digits only, with no separators or leading plus sign.
     */
    @Override
    public final String getSupportPhoneNumber() {
        return "18005550100";
    }

    @Override
    public final String getPrivacyPolicyUrl() {
        return "https://androidapp.homematch.example/content/padded/privacy-us";
    }

    @Override
    public final double getAverageRating() {
        return averageRating;
    }

    /**
     * Lowercase form; getCurrencyCode returns the uppercase "USD" separately, and neither value is
     * derived from the other.
     */
    @Override
    public final String getPaymentCurrency() {
        return "usd";
    }

    @Override
    public final Coordinates getThemeConfig() {
        return themeConfig;
    }

    @Override
    public final String getTwitterHandle() {
        return "@HomeMatch";
    }

    @Override
    public final boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public final String getSupportEmail() {
        return "support@homematch.example";
    }

    @Override
    public final String getSiteCode() {
        return "homematch_us";
    }

    @Override
    public final String getTryAppUrl() {
        return "https://www.homematch-uk.example/tryapp";
    }

    @Override
    public final int getMaxImageBytes() {
        return maxImageBytes;
    }

    @Override
    public final int getReleaseCode() {
        return releaseCode;
    }

    @Override
    public final String getTeamEmail() {
        return "team@homematch.example";
    }

    @Override
    public final String getStripePublishableKey() {
        return "YOUR_STRIPE_PUBLISHABLE_KEY";
    }

    @Override
    public final String getFacebookAppId() {
        return "YOUR_FACEBOOK_APP_ID";
    }

    @Override
    public final String getMyListingsUrl() {
        return "https://www.homematch.example/flatshare/mylistings.pl";
    }

    @Override
    public final Environment getUnitSystem() {
        return unitSystem;
    }

    @Override
    public final int getBuildNumber() {
        return buildNumber;
    }

    /**
     * Lowercase code, not derived from locale.
     */
    @Override
    public final String getCountryCode() {
        return "us";
    }

    @Override
    public final String getPriceFormat() {
        return priceFormat;
    }

    @Override
    public final String getTimeFormatPattern() {
        return timeFormatPattern;
    }

    /**
     * The third and last getter routed through RalleTixUkConfig.server.
     */
    @Override
    public final String getAppBaseUrl() {
        return RalleTixUkConfig.server("https://androidapp.homematch.example");
    }

    @Override
    public final String getApiSecret() {
        return "YOUR_API_SECRET";
    }

    @Override
    public final String getCurrencyCode() {
        return "USD";
    }

    @Override
    public final String getMyAccountUrl() {
        return "https://www.homematch.example/content/myaccount/myaccount-index/";
    }
}
