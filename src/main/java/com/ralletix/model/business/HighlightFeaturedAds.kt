/*
 * Single shared FeatureHighlightResponse value, so every reference to it points to the same
 * instance.
 */
package com.ralletix.model.business

object HighlightFeaturedAds : FeatureHighlightResponse()
