/*
 * Builds the home header item from the clock and the signed-in user. now defaults to the device
 * time and can be passed in to fix the hour.
 */
package com.ralletix.model.business

import android.content.Context
import com.ralletix.spareroomuk.R
import java.time.LocalTime
import unnamed.HomeListItem

/**
 * The greeting at the top of home: by the time of day, with the user's name once signed in.
 */
class HeaderBuilder(private val context: Context) {

    fun build(user: User?, now: LocalTime = LocalTime.now()): HomeListItem {
        val greeting = when {
            // For example, 10:30 gives good_morning, 15:00 gives good_afternoon, and 17:00 or
            // later gives good_evening.
            now.isAfter(LocalTime.MIDNIGHT) && now.isBefore(LocalTime.NOON) -> R.string.good_morning
            now.isAfter(LocalTime.NOON) && now.isBefore(LocalTime.of(17, 0)) -> R.string.good_afternoon
            else -> R.string.good_evening
        }
        val appName = context.getString(R.string.app_name)
        // The trim drops the space left when either name is blank.
        val title = if (user == null) {
            context.getString(R.string.welcome_to, appName)
        } else {
            "${user.firstName} ${user.lastName}".trim()
        }
        return HomeListItem.Header(context.getString(greeting), title, context.getString(R.string.welcome_to_description, appName))
    }
}
