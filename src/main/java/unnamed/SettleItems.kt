/*
 * Repeatedly reads the settle items from a(). Once no item is busy, it animates by their summed
 * delta scaled by -dpToPx(64) and then settles every item.
 */
package unnamed

import androidx.compose.foundation.gestures.a

private suspend fun CoroutineScope2.settleItems(settleManager: SettleOwner) {
    while (true) {
        val settleItems = a().settleItems

        // Settle only once no item is busy any more
        if (settleItems.all { !it.isBusy }) {
            checkNotNull(settleManager.target)
            var totalDelta = PackedOffset.ZERO
            for (item in settleItems) {
                totalDelta = PackedOffset.plus(totalDelta, item.delta)
            }
            // For example, deltas (3, 4) and (1, 0) sum to (4, 4), which becomes (-4f, -4f) with f
            // = dpToPx(64).
            val settleOffset = PackedOffset.times(-dpToPx(64), totalDelta)

            val animation = settleManager.animation
            CoroutineUtils.launch(settleManager.scope()) {
                animation.animateBy(settleOffset)
            }
            settleItems.forEach { it.settle() }
        }
    }
}
