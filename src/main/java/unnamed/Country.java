/*
 * Read-only view of one site's settings, taken from the object that RegionUtils.current() returns.
 * Kotlin callers such as CountryConfig4 read these getters as properties, for example
 * country.websiteUrl or country.tryAppUrl. The interface only declares getters, so each value is
 * whatever the implementing object returns.
 */
package unnamed;

import com.ralletix.model.business.Coordinates;
import java.util.Locale;

/**
 * Fixed settings of one site (region): hosts and pages, contact details, keys, formats and limits.
 */
public interface Country {
    boolean isPushEnabled();
    String getAppPackageName();
    long getMaxUploadBytes();
    String getApiHost();
    String getFairHousingUrl();
    String getAppVersion();
    String getTermsUrl();
    /**
     * CountryConfig4 strips any trailing slashes from this value before adding "/help", so the
     * help link gets exactly one slash whether or not the value ends with one.
     */
    String getWebsiteUrl();
    String getAnalyticsTrackingId();
    Locale getLocale();
    String getSecondaryAnalyticsTrackingId();
    String getClientName();
    String getClientId();
    String getReviewUrl();
    String getPauseAccessUrl();
    String getBlogUrl();
    String getDomain();
    String getSupportPhoneNumber();
    String getPrivacyPolicyUrl();
    double getAverageRating();
    String getPaymentCurrency();
    Coordinates getThemeConfig();
    String getTwitterHandle();
    boolean isTrackingEnabled();
    String getSupportEmail();
    String getSiteCode();
    String getTryAppUrl();
    int getMaxImageBytes();
    int getReleaseCode();
    String getTeamEmail();
    String getStripePublishableKey();
    String getFacebookAppId();
    String getMyListingsUrl();
    Environment getUnitSystem();
    int getBuildNumber();
    String getCountryCode();
    String getPriceFormat();
    String getTimeFormatPattern();
    String getAppBaseUrl();
    String getApiSecret();
    String getCurrencyCode();
    String getMyAccountUrl();
}
