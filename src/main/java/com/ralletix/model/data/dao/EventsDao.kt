package com.ralletix.model.data.dao

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDate

/**
 * Keeps the app's usage events on the device (a new app session, rating prompts shown).
 */
class EventsDao(val application: Application) {

    fun preferences(): SharedPreferences = application.getSharedPreferences("events", Context.MODE_PRIVATE)

    fun getEvents(): UsageEvents {
        val prefs = preferences()
        return UsageEvents(
            visits = prefs.getInt("visits", 0),
            primaryActions = prefs.getInt("primary_actions", 0),
            secondaryActions = prefs.getInt("secondary_actions", 0),
            otherActions = prefs.getInt("other_actions", 0),
            initialShownDate = prefs.getString("initial_rating_popup_shown_date", null)?.let(LocalDate::parse),
            reminderShownDate = prefs.getString("reminder_rating_popup_shown_date", null)?.let(LocalDate::parse),
            neverAskAgain = prefs.getBoolean("never_ask_again", false),
        )
    }

    /** Marks the app as rated, so the rating prompt is not shown again. */
    fun markAppRated() {
        preferences().edit().putBoolean("never_ask_again", true).apply()
    }

    /** Sets the visit and action counts back to zero; the prompt dates stay. */
    fun clearCounters() {
        preferences().edit()
            .remove("visits")
            .remove("primary_actions")
            .remove("secondary_actions")
            .remove("other_actions")
            .apply()
    }
}
