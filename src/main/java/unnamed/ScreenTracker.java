package unnamed;

/**
 * Reports that the save-search screen was shown.
 */
public final class ScreenTracker {

    private ScreenTracker() {
    }

    public static void trackScreen() {
        AnalyticsEventBus.INSTANCE.trackEvent("Save search screen");
    }
}
