/*
 * Pairs a project id with the analytics tracker used for it.
 */
package unnamed

internal data class ProjectTracker(val projectId: String, val tracker: AnalyticsTracker2)
