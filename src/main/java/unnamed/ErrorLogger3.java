package unnamed;

/**
 * The save-search screen's analytics: the save button tap, and failures it recovers from.
 */
public final class ErrorLogger3 {

    private static final ErrorLogger3 INSTANCE = new ErrorLogger3();

    private ErrorLogger3() {
    }

    public static ErrorLogger3 getInstance() {
        return INSTANCE;
    }

    public void logSaveSearchClicked() {
        AnalyticsEventBus.INSTANCE.trackEvent("Save search clicked");
    }

    public void logError(String action, Exception exception) {
        AnalyticsEventBus.INSTANCE.recordNonFatal(action, exception);
    }
}
