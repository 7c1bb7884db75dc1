package com.ralletix.model.business

/** The option of an occupation list that leaves the occupation unset. */
object NoOccupation : OptionId()
