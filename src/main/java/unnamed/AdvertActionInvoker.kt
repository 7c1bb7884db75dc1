/*
 * Acts as a no-argument callback that fetches the owner's UI holder and launches a State2 on that
 * holder's flow handler through StateHolder.launch with IndexedCallback(7); the 0 branch and the
 * fallback branch make the same call, so kind does not change what happens.
 */
package unnamed

class AdvertActionInvoker(
    val owner: ViewModelHolder,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val uiHolder = owner.getUiHolder()
                val flowHandler = uiHolder.flowHandler

                // The last argument is the mask of arguments left at their defaults.
                StateHolder.launch(flowHandler, null, State2(flowHandler, null, 0), IndexedCallback(7), 1)
            }
            else -> {
                val uiHolder = owner.getUiHolder()
                val flowHandler = uiHolder.flowHandler

                StateHolder.launch(flowHandler, null, State2(flowHandler, null, 0), IndexedCallback(7), 1)
            }
        }
    }
}
