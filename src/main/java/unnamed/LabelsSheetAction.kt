/*
 * Another name for ListItemClickListener; both refer to the same type.
 */
package unnamed

typealias LabelsSheetAction = ListItemClickListener
