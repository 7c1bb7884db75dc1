/*
 * Stateless singleton feature highlight result for the add-label case.
 */
package com.ralletix.model.business

object HighlightAddLabel : FeatureHighlightResponse()
