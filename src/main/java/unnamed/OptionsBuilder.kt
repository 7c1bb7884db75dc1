/*
 * Lets GenderSelectionViewModel also be referred to as OptionsBuilder here.
 */
package unnamed

typealias OptionsBuilder = GenderSelectionViewModel
