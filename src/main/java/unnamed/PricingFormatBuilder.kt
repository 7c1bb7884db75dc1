/*
 * Names LabelFormatter as the builder type that PricingFormatManager is constructed with.
 */
package unnamed

typealias PricingFormatBuilder = LabelFormatter
