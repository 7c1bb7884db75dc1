package unnamed

import com.ralletix.ui.screen.AccountFragment

/** Once the account rows are bound, a pending feature highlight is tried on them. */
class ItemsBoundCallback(private val fragment: AccountFragment, val kind: Int, val event: Any?) : Runnable {
    override fun run() = fragment.highlightFeature()
}
