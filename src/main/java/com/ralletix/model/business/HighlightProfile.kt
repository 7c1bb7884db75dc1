/*
 * Stateless singleton feature highlight result for the profile case.
 */
package com.ralletix.model.business

object HighlightProfile : FeatureHighlightResponse()
