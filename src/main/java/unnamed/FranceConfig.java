package unnamed;

import java.util.Locale;
import com.ralletix.model.business.Coordinates;

public final class FranceConfig implements Country {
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

    public FranceConfig() {
        versionName = "";
        locale = AppDefaults3.FRANCE_LOCALE;
        settings = ProductionEnvironment.INSTANCE;
        registrationApiUrl = "";
        isEnabled = true;
        buildNumber = "37";
        timeoutMillis = 3000000000L;
        requestCode = 1383;
        limit = 350000;
        rating = 4.8d;
        minVersion = 1116;
        reviewUrl = "https://fr.trustpilot.com/review/www.flatnest.example";
    }

    @Override // unnamed.Country
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override // unnamed.Country
    public final String getPackageName() {
        return "com.flatnest";
    }

    @Override // unnamed.Country
    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override // unnamed.Country
    public final String getAppIdentifier() {
        return "android.flatnest";
    }

    @Override // unnamed.Country
    public final String getCampaign() {
        return "";
    }

    @Override // unnamed.Country
    public final String getBuildNumber() {
        return buildNumber;
    }

    @Override // unnamed.Country
    public final String getTermsUrl() {
        return "https://www.flatnest.example/content/default/terms-flatnest";
    }

    @Override // unnamed.Country
    public final String getWebsiteUrl() {
        return "https://www.flatnest.example";
    }

    @Override // unnamed.Country
    public final String getCopyright() {
        return "";
    }

    @Override // unnamed.Country
    public final Locale getLocale() {
        return locale;
    }

    @Override // unnamed.Country
    public final String getDescription() {
        return "";
    }

    @Override // unnamed.Country
    public final String getAppName() {
        return "Flatnest";
    }

    @Override // unnamed.Country
    public final String getProductCode() {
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
    public final String getExtraInfo() {
        return "";
    }

    @Override // unnamed.Country
    public final String getDomain() {
        return "flatnest.example";
    }

    @Override // unnamed.Country
    public final String getFooter() {
        return "";
    }

    @Override // unnamed.Country
    public final String getPrivacyUrl() {
        return "https://www.flatnest.example/content/default/privacy-flatnest";
    }

    @Override // unnamed.Country
    public final double getRating() {
        return rating;
    }

    @Override // unnamed.Country
    public final String getHelpText() {
        return "";
    }

    @Override // unnamed.Country
    public final Coordinates getTheme() {
        return theme;
    }

    @Override // unnamed.Country
    public final String getHint() {
        return "";
    }

    @Override // unnamed.Country
    public final boolean isDebug() {
        return false;
    }

    @Override // unnamed.Country
    public final String getNotes() {
        return "";
    }

    @Override // unnamed.Country
    public final String getSlug() {
        return "flatnest";
    }

    @Override // unnamed.Country
    public final String getTryUrl() {
        return "https://www.flatnest.example/essayerapplication";
    }

    @Override // unnamed.Country
    public final int getLimit() {
        return limit;
    }

    @Override // unnamed.Country
    public final int getMinVersion() {
        return minVersion;
    }

    @Override // unnamed.Country
    public final String getSummary() {
        return "";
    }

    @Override // unnamed.Country
    public final String getTagline() {
        return "";
    }

    @Override // unnamed.Country
    public final String getTitle() {
        return "";
    }

    @Override // unnamed.Country
    public final String getListingsUrl() {
        return "https://www.flatnest.example/location/mylistings.pl";
    }

    @Override // unnamed.Country
    public final Environment getSettings() {
        return settings;
    }

    @Override // unnamed.Country
    public final int getRequestCode() {
        return requestCode;
    }

    @Override // unnamed.Country
    public final String getSubtitle() {
        return "";
    }

    @Override // unnamed.Country
    public final String getVersionName() {
        return versionName;
    }

    @Override // unnamed.Country
    public final String getRegistrationApiUrl() {
        return registrationApiUrl;
    }

    @Override // unnamed.Country
    public final String getApiUrl() {
        return "https://androidapp.flatnest.example";
    }

    @Override // unnamed.Country
    public final String getSupportEmail() {
        return "";
    }

    @Override // unnamed.Country
    public final String getSupportPhone() {
        return "";
    }

    @Override // unnamed.Country
    public final String getAccountUrl() {
        return "https://www.flatnest.example/content/myaccount/myaccount-index/";
    }
}
