/*
 * Stateless singleton feature highlight result for the save-search case.
 */
package com.ralletix.model.business

object HighlightSaveSearch : FeatureHighlightResponse()
