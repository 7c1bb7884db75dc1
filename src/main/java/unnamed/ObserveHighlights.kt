package unnamed

import androidx.lifecycle.LifecycleOwner

/** The feature the screen should point out next, as the highlight store posts it. */
fun AdvertAnalyticsViewModel.observeHighlights(owner: LifecycleOwner, observer: (HighlightTarget?) -> Unit) {
    observe(owner) { observer(it as HighlightTarget?) }
}
