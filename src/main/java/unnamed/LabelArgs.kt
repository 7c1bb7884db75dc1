package unnamed

/** The arguments of the label editor: the label to edit, or none for a new one. */
typealias LabelArgs = SingleLabelArgs
