package unnamed

import com.ralletix.spareroomuk.R

/** An option row of a sheet: [text], with an orange check at its end while [state] holds; a tap sends [action]. */
fun CompoundButtonItem.Companion.createOrangeRow(text: String, state: Boolean, action: Any?): CompoundButtonItem =
    CompoundButtonItem(
        text = Label.buildPlainText(text),
        endIcon = if (state) IconItem(R.drawable.ic_checkmark, R.color.pizzaz_to_carrot_orange) else null,
        start = Padding.standard,
        end = Padding.standard,
        key = ActivityResult(action),
    )
