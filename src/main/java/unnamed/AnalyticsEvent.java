/*
 * Provides one shared Notifier object through INSTANCE; the class declares no instance fields.
 */
package unnamed;

public final class AnalyticsEvent implements Notifier {

    public static final AnalyticsEvent INSTANCE = new AnalyticsEvent();
}
