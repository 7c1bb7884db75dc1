package com.ralletix.model.business

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Which feature to point out to the user: each feature is pointed out once, and that it was is kept
 * in the app's preferences.
 */
class FeatureHighlight @Inject constructor(private val application: Application) {

    private val preferences get() = application.getSharedPreferences("feature_highlights", Context.MODE_PRIVATE)

    fun isShown(highlight: FeatureHighlightResponse): Boolean = preferences.getBoolean(highlight.javaClass.simpleName, false)

    fun markShown(highlight: FeatureHighlightResponse) {
        preferences.edit().putBoolean(highlight.javaClass.simpleName, true).apply()
    }

    /** The first of [candidates] not pointed out yet, or [FeatureHighlightResponseNoOp]. */
    fun next(candidates: List<FeatureHighlightResponse>): FeatureHighlightResponse =
        candidates.firstOrNull { !isShown(it) } ?: FeatureHighlightResponseNoOp
}
