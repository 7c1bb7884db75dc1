/*
 * Sealed root of feature highlight results, so a when over it can be checked exhaustively.
 */
package com.ralletix.model.business

sealed class FeatureHighlightResponse
