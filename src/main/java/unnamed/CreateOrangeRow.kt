package unnamed

import com.ralletix.spareroomuk.R

/** A selectable option row: [title] over [value], with a radio icon showing [isSelected]. */
fun CompoundButtonItem.Companion.createOrangeRow(
    title: String,
    value: String,
    isSelected: Boolean,
    backgroundShape: Shape?,
): CompoundButtonItem = CompoundButtonItem(
    text = Label.buildPlainText(title),
    endIcon = IconItem(
        icon = if (isSelected) R.drawable.ic_radio_button_selected else R.drawable.ic_radio_button,
        tint = R.color.pizzaz_to_carrot_orange,
    ),
    subtitle = Label.buildCaptionText(value),
    leftIndicator = backgroundShape,
    start = Padding.defaultMargin,
    end = Padding.defaultMargin,
    key = null,
)
