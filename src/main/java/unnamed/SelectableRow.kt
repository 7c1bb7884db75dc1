package unnamed

import java.io.Serializable

/**
 * A list row that can be chosen: its title and optional subtitle, an optional radio button, whether
 * it is selected and the event its click sends.
 */
data class SelectableRow(
    val title: CharSequence?,
    val subtitle: String?,
    val id: Any?,
    val showRadio: Boolean,
    val isDark: Boolean,
    val isSelected: Boolean,
    val onClick: Any?,
) : Serializable {
    companion object {
        fun create(
            title: CharSequence? = null,
            subtitle: String? = null,
            text: String? = null,
            id: Any? = null,
            showRadio: Boolean = false,
            isDark: Boolean = false,
            isSelected: Boolean = false,
            onClick: Any? = null,
            key: Any? = null,
        ): SelectableRow = SelectableRow(title ?: text, subtitle, id, showRadio, isDark, isSelected, onClick ?: key)
    }
}
