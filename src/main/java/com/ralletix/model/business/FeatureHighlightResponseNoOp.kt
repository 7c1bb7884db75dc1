/*
 * Single instance for a feature highlight result that also implements NoOp.
 */
package com.ralletix.model.business

object FeatureHighlightResponseNoOp : FeatureHighlightResponse(), NoOp
