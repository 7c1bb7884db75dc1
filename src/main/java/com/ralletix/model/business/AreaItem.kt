package com.ralletix.model.business

/** A row of the registration's state and city lists: its name, whether it is the chosen one, and its id. */
abstract class AreaItem(val name: String, isSelected: Boolean, val id: String) {
    val selected: Boolean = isSelected
}
