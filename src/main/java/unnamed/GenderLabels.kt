package unnamed

/** The formatter the rooms form reads its gender-preference labels from. */
typealias GenderLabels = LabelFormatter
