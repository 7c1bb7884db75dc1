package com.ralletix.model.business

import android.content.Context
import com.ralletix.spareroomuk.R
import unnamed.HomeListItem
import unnamed.SearchFlatmatesClicked
import unnamed.SearchRoomsClicked

/**
 * The two search tiles: rooms and properties, and flatmates.
 */
class TilesBuilder(private val context: Context) {

    fun build(): List<HomeListItem> {
        val caption = context.getString(R.string.search_for)
        return listOf(
            HomeListItem.Tile(caption, context.getString(R.string.rooms_properties), R.drawable.room_offered, SearchRoomsClicked),
            HomeListItem.Tile(caption, context.getString(R.string.flatmates), R.drawable.room_wanted, SearchFlatmatesClicked),
        )
    }
}
