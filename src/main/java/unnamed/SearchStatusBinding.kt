package unnamed

/** The search status sheet's binding: the interests layout, whose coordinator holds its snackbars. */
typealias SearchStatusBinding = InterestsBinding
