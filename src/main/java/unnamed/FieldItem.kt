package unnamed

/** The settings forms' fields are the tappable form fields. */
typealias FieldItem = TitleWithSubtitle
