/*
 * Wraps a city and its state as an AreaItem, passing the city's name and id.
 */
package com.ralletix.model.business

data class CityItem(
    val state: State,
    val city: City,
    val isSelected: Boolean
) : AreaItem(
    name = city.name,
    isSelected = isSelected,
    id = city.id
)
