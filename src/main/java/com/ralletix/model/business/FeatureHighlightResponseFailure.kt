/*
 * Single stateless instance signalling that a feature highlight request failed.
 */
package com.ralletix.model.business

object FeatureHighlightResponseFailure : FeatureHighlightResponse()
