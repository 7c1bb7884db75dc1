/*
 * Short names in this package for the model's feature-highlight types.
 */
package unnamed

typealias FeatureHighlight = com.ralletix.model.business.FeatureHighlight

typealias FeatureHighlighterRepository = com.ralletix.model.business.FeatureHighlightHelper
