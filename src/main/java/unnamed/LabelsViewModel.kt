/*
 * The shared LabelsViewModel under this package's name; both are one type.
 */
package unnamed

typealias LabelsViewModel = com.ralletix.viewmodel.LabelsViewModel
