package unnamed

/** The DI's form option label builder (application, label formatter, kind) is GenderSelectionViewModel's kind constructor. */
typealias FormLabelBuilder = GenderSelectionViewModel
