/*
 * An AlertsSource under the ItemsResult name; it adds no members.
 */
package unnamed

interface ItemsResult : AlertsSource
