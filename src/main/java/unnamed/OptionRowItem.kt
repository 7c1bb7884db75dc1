package unnamed

import com.ralletix.spareroomuk.R

/** A checkable row of an option list; [optionItem] maps the row back to the value it selects. */
data class OptionRowItem(val labelText: String, val isChecked: Boolean, val optionItem: ItemKey, val tintRes: Int) {
    companion object {
        fun createOrangeRow(labelText: String, isChecked: Boolean, optionItem: ItemKey): OptionRowItem =
            OptionRowItem(labelText, isChecked, optionItem, R.color.pizzaz_to_carrot_orange)
    }
}
