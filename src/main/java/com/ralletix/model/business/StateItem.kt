/*
 * Needs at least one city, because first() throws on an empty list.
 */
package com.ralletix.model.business

data class StateItem(
    val state: State,
    val isSelected: Boolean
) : AreaItem(state.name, isSelected, state.cities.first().id)
