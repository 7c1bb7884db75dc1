package com.ralletix.model.data.dao

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the app's usage events on the device (a new app session, rating prompts shown).
 */
class EventsDao(private val application: Application) {

    fun preferences(): SharedPreferences = application.getSharedPreferences("events", Context.MODE_PRIVATE)
}
