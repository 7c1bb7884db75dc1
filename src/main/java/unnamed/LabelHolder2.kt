package unnamed

/** Identifies the "who is searching" row of the about-you list. */
data object LabelHolder2
