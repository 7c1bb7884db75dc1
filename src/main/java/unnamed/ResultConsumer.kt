/*
 * By kind, either hands loaded items to the screen's adapter, or forwards a file's new caption to
 * the view model and then calls e0.
 */
package unnamed

class ResultConsumer(val owner: AdvertsScreen, val kind: Int) :
    StateObserver2 {

    override fun accept(state: Any?) {
        // A non-ResultEvent throws here. Both kinds call t0(false) before checking the subtype, so
        // any other subtype gets only that call.
        val m = state as ResultEvent

        when (kind) {
            // Loaded items go to the list adapter
            0 -> {
                owner.t0(false)

                if (m is ItemsLoaded) {
                    owner.adapter.v(m.items, null)
                }
            }

            // Forwards the file update, then leaves the screen
            else -> {
                owner.t0(false)

                if (m is NewCaption) {
                    val model = owner.viewModelLazy.value
                    val key = m.filePath
                    val value = m.caption

                    model.updates.z(CaptionUpdate(key, value))

                    owner.e0()
                }
            }
        }
    }
}
