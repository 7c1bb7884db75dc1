package com.ralletix.model.business

/** The id of the option row that selects [occupation]. */
data class OccupationOptionId(val occupation: Occupation) : OptionId()
