/*
 * Another name for LabelFormatter, the type CaptionManager takes as its builder.
 */
package unnamed

typealias CaptionBuilder = LabelFormatter
