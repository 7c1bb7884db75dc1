package unnamed

import com.ralletix.model.business.filters.ValueProvider

object ViewExtensions {
    /**
     * The item whose value equals [value]; [default] when none does.
     */
    @JvmStatic
    fun <T : ValueProvider> searchItemByValue(items: Array<T>, value: String?, default: T): T =
        items.firstOrNull { it.value == value } ?: default
}

/**
 * The item whose value equals [value]; [default] when none does.
 */
fun <T : ValueProvider> Array<T>.findByValue(value: String?, default: T): T =
    ViewExtensions.searchItemByValue(this, value, default)
