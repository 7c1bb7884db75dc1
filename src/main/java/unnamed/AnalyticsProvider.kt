/*
 * Names Firebase's analytics connector under the app's own name.
 */
package unnamed

typealias AnalyticsProvider = com.google.firebase.analytics.connector.AnalyticsConnector
