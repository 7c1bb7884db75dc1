package unnamed

/** A radio row of the price format sheet; only the chosen format's row is checked. */
fun LabelFormatter.Companion.optionItem(id: ItemId, label: String, selected: Boolean): RadioButtonItem2 =
    RadioButtonItem2(id, RadioButtonConfig(label, selected, null, false, false, null, null, 2044))
