/*
 * Gives LabelFormatter another name; OptionsSectionBuilder and LabelFormatter are one type.
 */
package unnamed

typealias OptionsSectionBuilder = LabelFormatter
