/*
 * Emits the view first, then, for a ViewGroup, its descendant sequence.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

internal suspend fun ReceiverScope.collectAttached(v: View) {
	emit(v)
	if (v is ViewGroup) {
		emitAll(LazySequence(DescendantIteratorFactory(4, v)))
	}
}
