package com.ralletix.model.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hands the screen the feature to point out, once per feature; the work runs in [scope]. */
class FeatureHighlightHelper(private val scope: CoroutineScope, private val featureHighlight: FeatureHighlight) {

    private val highlight = MutableLiveData<FeatureHighlightResponse>()

    fun observe(owner: LifecycleOwner, observer: Observer<in FeatureHighlightResponse>) = highlight.observe(owner, observer)

    /** Points out the first of [candidates] not pointed out yet, if any. */
    fun request(vararg candidates: FeatureHighlightResponse) {
        scope.launch(Dispatchers.IO) {
            val next = runCatching { featureHighlight.next(candidates.toList()) }.getOrDefault(FeatureHighlightResponseFailure)
            if (next !== FeatureHighlightResponseNoOp && next !== FeatureHighlightResponseFailure) featureHighlight.markShown(next)
            highlight.postValue(next)
        }
    }
}
