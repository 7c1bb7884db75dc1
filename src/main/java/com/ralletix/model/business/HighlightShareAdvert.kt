/*
 * Stateless singleton feature highlight result for the share-advert case.
 */
package com.ralletix.model.business

object HighlightShareAdvert : FeatureHighlightResponse()
