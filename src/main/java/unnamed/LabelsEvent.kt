package unnamed

/** An event of the labels sheet, sent through its store to the sheet. */
data class LabelsEvent(val action: Any)
