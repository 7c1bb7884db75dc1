package unnamed

/** An alert frequency as an option of the frequency sheet. */
typealias AlertOptionValue = com.ralletix.model.business.OptionId.AlertFrequency
