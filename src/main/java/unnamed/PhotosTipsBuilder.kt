/*
 * An internal alias: PhotosTipsBuilder and Scheduler name one type.
 */
package unnamed

internal typealias PhotosTipsBuilder = Scheduler
