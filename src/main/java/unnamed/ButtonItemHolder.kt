/*
 * Wraps an AdvertCardSkeleton view as a list row holder and exposes it as button.
 */
package unnamed

class ButtonItemHolder(button: AdvertCardSkeleton) : ViewHolderBase(button) {
    @JvmField
    val button: AdvertCardSkeleton

    companion object {
        const val TYPE_BUTTON: Int = 0
    }

    init {
        this.button = button
    }
}
