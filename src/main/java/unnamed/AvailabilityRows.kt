package unnamed

import androidx.annotation.DrawableRes
import com.ralletix.spareroomuk.R

// Rows of the availability step: a drop-down row showing the chosen value, a switch row and the
// icon they carry.

fun iconSpec(@DrawableRes icon: Int): IconItem = IconItem(icon)

/** A row with [label] showing [value] and a drop-down icon; a tap sends [clickListener]. */
fun dropDown(label: String, value: String, @DrawableRes iconRes: Int, clickListener: Any?): InputButtonItem =
    InputButtonItem(
        label = Label.buildPlainText(label),
        text = Label.buildPlainText(value),
        endIcon = iconSpec(iconRes),
        outlineColour = R.color.alto_to_tower_grey,
        start = Padding.standard,
        end = Padding.standard,
        key = ActivityResult(clickListener),
        sideDivider = null,
    )

/** A switch row with [label]; a change sends [stateChangeListener]. */
fun toggle(label: String, checked: Boolean, icon: IconItem?, stateChangeListener: Any?): ToggleRow =
    ToggleRow(Label.buildPlainText(label), icon, checked, true, stateChangeListener)
