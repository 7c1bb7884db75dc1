/*
 * Lets code refer to an EventChannel under the name ReportViewModel.
 */
package unnamed

typealias ReportViewModel = EventChannel
