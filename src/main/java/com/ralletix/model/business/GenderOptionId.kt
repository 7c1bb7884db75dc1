package com.ralletix.model.business

import unnamed.Gender

/** The id of the option row that selects [gender]. */
data class GenderOptionId(val gender: Gender) : OptionId()
