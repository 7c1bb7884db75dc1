/*
 * A one-argument callback whose mode chooses how the value is handled for an AdvertActionHandler.
 * Mode 0 launches loadAdvertData through owner.launch. Mode 1 sends a ShowEvent built from the
 * next item of a LimitedSource. Any other mode passes a LocationFix to runTaskWithFallback.
 */
package unnamed

import com.ralletix.model.business.Session

class OwnerCallback(private val owner: AdvertActionHandler, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val session = value as Session?
                owner.launch({ owner.loadAdvertData() })
            }
            1 -> {
                val source = value as LimitedSource?
                val viewModel: BaseHandler = owner
                viewModel.javaClass
                // A null source or a null next item sends no event.
                if (source != null) {
                    val item = source.next() as LimitedItem?
                    if (item != null) {
                        viewModel.sendEvent(ShowEvent(item.value))
                    }
                }
            }
            else -> {
                val locationResult = value as LocationFix
                owner.javaClass
                owner.runTaskWithFallback(ActionHandlerLambda(locationResult, owner, null, 16))
            }
        }
    }
}
