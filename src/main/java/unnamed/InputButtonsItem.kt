package unnamed

/** Two picker rows shown side by side (bills and agent fees). */
typealias InputButtonsItem = TwoInputButtonsItem
