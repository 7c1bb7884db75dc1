/*
 * Gives home one alert section while the update manager reports an update, and an empty list
 * otherwise, so the caller can append it unconditionally.
 */
package com.ralletix.model.business

import android.content.Context
import com.ralletix.spareroomuk.R
import unnamed.HomeListItem

/**
 * The update notice, shown only while an update is available.
 */
class InAppUpdateBuilder(private val context: Context) {

    fun build(updateManager: UpdateManager): List<HomeListItem> {
        if (!updateManager.isUpdateAvailable()) return emptyList()
        return listOf(
            HomeListItem.Section(
                context.getString(R.string.alert),
                context.getString(R.string.app_update_available),
                context.getString(R.string.app_update_available_desc),
            ),
        )
    }
}
