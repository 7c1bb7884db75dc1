package unnamed

import com.ralletix.model.data.dao.EventsDao

/** Gives the app's usage store to code outside the component, such as the start-up count of days of use. */
interface UsageEntryPoint {
    fun usagePreferences(): EventsDao
}
