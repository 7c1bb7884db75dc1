package unnamed

/** A full-width separator row of the boosts screen, drawn in its model's colour. */
data class DividerItem7(val separator: SeparatorModel) : GroupItem2
