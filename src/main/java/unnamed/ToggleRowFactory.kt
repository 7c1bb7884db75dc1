/*
 * Describes a switch row and builds it through a factory whose defaults leave the row enabled,
 * free in height and with its label icon shown.
 */
package unnamed

import androidx.compose.ui.unit.Dp

/** A switch row with a [label] and, below it, a [helpText]. */
class ToggleRowItem(
    val label: String,
    val checked: Boolean,
    val helpText: String?,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val enabled: Boolean,
    val fixedHeight: Boolean,
    val showLabelIcon: Boolean,
    val interactionHandler: Any?,
) : ListItem(label)

object ToggleRowFactory {
    /**
     * Arguments pass through unchanged; label, checked state and both paddings have no default.
     */
    fun toggleRow(
        label: String,
        checked: Boolean,
        helpText: String? = null,
        topPadding: Dp,
        bottomPadding: Dp,
        enabled: Boolean = true,
        fixedHeight: Boolean = false,
        showLabelIcon: Boolean = true,
        interactionHandler: Any? = null,
    ): ToggleRowItem = ToggleRowItem(label, checked, helpText, topPadding, bottomPadding, enabled, fixedHeight, showLabelIcon, interactionHandler)
}
