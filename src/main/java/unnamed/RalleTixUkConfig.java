package unnamed;

import com.ralletix.model.business.Coordinates;
import java.util.Locale;

/**
 * Fixed settings for the UK site, the default region. Every value is constant, except that the
 * ralletix.server system property, when set, replaces the hosts the app calls with its base URL
 * (tests and the start command point it at the local server stand-in).
 */
public final class RalleTixUkConfig implements Country {

    public final String priceFormat = "3p";
    public final Coordinates themeConfig = new Coordinates(-2.5, 54.0, 9.0, 9.0);

    public final boolean trackingEnabled = true;
    public final Locale locale = Locale.UK;
    public final NoOpCallback unitSystem = NoOpCallback.INSTANCE;
    /**
     * 24-hour clock pattern, for example "15:05".
     */
    public final String timeFormatPattern = "HH:mm";
    public final boolean pushEnabled = true;
    public final String appVersion = "26";
    /**
     * 100000000 bytes is 10^8 bytes, about 95.4 MiB.
     */
    public final long maxUploadBytes = 100000000L;
    public final int buildNumber = 11501;
    /**
     * 350000 bytes, about 342 KiB per image.
     */
    public final int maxImageBytes = 350000;
    public final double averageRating = 4.6;
    public final int releaseCode = 1552;
    public final String reviewUrl = "https://uk.trustpilot.com/review/homematch-uk.example";

    @Override
    public final boolean isPushEnabled() {
        return pushEnabled;
    }

    @Override
    public final String getAppPackageName() {
        return "com.ralletix.spareroomuk";
    }

    @Override
    public final long getMaxUploadBytes() {
        return maxUploadBytes;
    }

    /**
     * A bare host with no scheme, unlike the full URLs returned by the other getters.
     */
    @Override
    public final String getApiHost() {
        return "android.homematch-uk.example";
    }

    @Override
    public final String getFairHousingUrl() {
        return "https://www.homematch-uk.example/content/info-flatmates/fair-housing";
    }

    @Override
    public final String getAppVersion() {
        return appVersion;
    }

    @Override
    public final String getTermsUrl() {
        return "https://androidapp.homematch-uk.example/content/padded/terms";
    }

    @Override
    public final String getWebsiteUrl() {
        return server("https://www.homematch-uk.example");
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
        return "HomeMatchAppUK";
    }

    @Override
    public final String getClientId() {
        return "10033";
    }

    @Override
    public final String getReviewUrl() {
        return reviewUrl;
    }

    @Override
    public final String getPauseAccessUrl() {
        return "https://www.homematch-uk.example/flatshare/pause_access.pl";
    }

    @Override
    public final String getBlogUrl() {
        return server("https://blog.homematch-uk.example/");
    }

    @Override
    public final String getDomain() {
        return "homematch-uk.example";
    }

    /**
     * Digits only, with no separators or leading plus sign.
     */
    @Override
    public final String getSupportPhoneNumber() {
        return "443069990000";
    }

    @Override
    public final String getPrivacyPolicyUrl() {
        return "https://androidapp.homematch-uk.example/content/padded/privacy";
    }

    @Override
    public final double getAverageRating() {
        return averageRating;
    }

    /**
     * Lower case, while getCurrencyCode returns the same currency in upper case. Callers depend on
     * the case they read.
     */
    @Override
    public final String getPaymentCurrency() {
        return "gbp";
    }

    @Override
    public final Coordinates getThemeConfig() {
        return themeConfig;
    }

    @Override
    public final String getTwitterHandle() {
        return "@HomeMatchUK";
    }

    @Override
    public final boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public final String getSupportEmail() {
        return "support@homematch-uk.example";
    }

    @Override
    public final String getSiteCode() {
        return "homematch_uk";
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
        return "team@homematch-uk.example";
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
        return "https://www.homematch-uk.example/flatshare/mylistings.pl";
    }

    @Override
    public final Environment getUnitSystem() {
        // Miles, as on the US site: the same NoOpCallback singleton.
        return unitSystem;
    }

    @Override
    public final int getBuildNumber() {
        return buildNumber;
    }

    @Override
    public final String getCountryCode() {
        return "uk";
    }

    @Override
    public final String getPriceFormat() {
        return priceFormat;
    }

    @Override
    public final String getTimeFormatPattern() {
        return timeFormatPattern;
    }

    @Override
    public final String getAppBaseUrl() {
        return server("https://androidapp.homematch-uk.example");
    }

    @Override
    public final String getApiSecret() {
        return "YOUR_API_SECRET";
    }

    @Override
    public final String getCurrencyCode() {
        return "GBP";
    }

    @Override
    public final String getMyAccountUrl() {
        return "https://www.homematch-uk.example/content/myaccount/myaccount-index/";
    }

    /**
     * The base URL in the ralletix.server system property when it is set, else the site's own URL
     * (the US and French sites' hosts follow the setting too).
     */
    static String server(String url) {
        String server = System.getProperty("ralletix.server");
        return server != null ? server : url;
    }
}
