package com.ralletix.model.business

/** Which rows of a list the user has selected, by id. */
class SelectionState {
    val selectedIds: MutableSet<String> = linkedSetOf()
}
