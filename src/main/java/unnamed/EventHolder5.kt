/*
 * Wraps an AnalyticsEvent2 so it can travel as a SettingsEvent.
 */
package unnamed

class EventHolder5(val event: AnalyticsEvent2) : SettingsEvent
