/*
 * Holds one selectable, optionally greyed-out option keyed by an Action, and is Serializable.
 */
package unnamed

import java.io.Serializable

data class OptionItem(
    val id: Action,
    val name: String,
    val selected: Boolean,
    val greyedOut: Boolean = false,
    val annotations: List<Any> = emptyList()
) : Serializable {
    companion object {
        /**
         * Returns a new copy that differs only in selected, leaving the original unchanged.
         */
        @JvmStatic
        fun copyWithSelected(item: OptionItem, selected: Boolean): OptionItem {
            return item.copy(selected = selected)
        }
    }
}
