package unnamed

/** The single-label sheet of the unnamed screens. */
typealias SingleLabelBottomSheet = AddLabelBottomSheet
