/*
 * Builds the home list's fixed items from the context's string and drawable resources. build
 * returns the two search tiles, and feedback returns a section followed by its send-feedback
 * button. The strings are read again on each call, so they follow the resources current at that
 * time.
 */
package com.ralletix.model.business

import android.content.Context
import com.ralletix.spareroomuk.R
import unnamed.HomeListItem
import unnamed.SearchFlatmatesClicked
import unnamed.SearchRoomsClicked
import unnamed.SendFeedbackClicked

/**
 * The two search tiles: rooms and properties, and flatmates; and the closing feedback section.
 */
class TilesBuilder(private val context: Context) {

    fun build(): List<HomeListItem> {
        // Both tiles share this caption, read once per build call.
        val caption = context.getString(R.string.search_for)
        return listOf(
            HomeListItem.Tile(caption, context.getString(R.string.rooms_properties), R.drawable.room_offered, SearchRoomsClicked),
            HomeListItem.Tile(caption, context.getString(R.string.flatmates), R.drawable.room_wanted, SearchFlatmatesClicked),
        )
    }

    fun feedback(): List<HomeListItem> = listOf(
        HomeListItem.Section(
            context.getString(R.string.get_in_touch),
            context.getString(R.string.how_are_we_doing),
            context.getString(R.string.how_are_we_doing_desc),
        ),
        HomeListItem.Button(context.getString(R.string.send_feedback), SendFeedbackClicked),
    )
}
