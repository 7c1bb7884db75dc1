package unnamed

import androidx.annotation.ColorRes
import java.io.Serializable

/** One stop of a vertical gradient: at position percent, the colour at alpha percent. */
data class GradientStop(val position: Int, @ColorRes val color: Int, val alpha: Int) : Serializable

/** A title with an optional subtitle shown under it, cut to maxLines when given. */
data class SubtitledButtonData(val title: String?, val subtitle: String? = null, val maxLines: Int? = null, val state: Any? = null) : Serializable {
    /** The icon shown beside the texts. */
    var icon: Any? = null
        private set

    constructor(title: String?, subtitle: String?, state: Any?, icon: Any?, maxLines: Int) : this(title, subtitle, maxLines, state) {
        this.icon = icon
    }
}

/** Whether one channel (email or push) of a notification is on, and the frequencies it offers. */
class NotificationOption(
    val isEnabled: Boolean,
    val frequencies: List<*>? = null,
    val expandable: Boolean = false,
) : Serializable {
    constructor(frequencies: List<*>, isEnabled: Boolean, expandable: Boolean) : this(isEnabled, frequencies, expandable)
}

/** The email and push options of one notification category; a null option is not offered. */
data class NotificationSetting(
    val category: Any,
    val email: NotificationOption?,
    val push: NotificationOption?,
) : Serializable

/**
 * A selectable row of a sheet: its text, an optional description, whether it is selected, an
 * optional icon, whether it shows as a switch, and the key its click sends.
 */
data class SelectionItem(
    val text: String?,
    val description: String?,
    val showDescription: Boolean,
    val selected: Boolean,
    val icon: Any?,
    val isSwitch: Boolean,
    val key: ActivityResult?,
) : GroupItem2 {
    companion object {
        fun create(
            text: String?,
            description: String? = null,
            showDescription: Boolean = false,
            selected: Boolean = false,
            icon: Any? = null,
            key: ActivityResult? = null,
        ): SelectionItem = SelectionItem(text, description, showDescription, selected, icon, false, key)

        fun switchRow(text: String?, checked: Boolean, key: ActivityResult? = null): SelectionItem =
            SelectionItem(text, null, false, checked, null, true, key)

        fun iconRow(text: String?, icon: Any?, key: ActivityResult? = null): SelectionItem =
            SelectionItem(text, null, false, false, icon, false, key)
    }
}
