package unnamed

import com.ralletix.model.business.filters.SortedBy

/** The sort order the user last chose for offered searches. */
fun UserPreferencesStore.saveOfferedSortOrder(sortOrder: SortedBy) {
    userPreferences().edit().putString("offered_sort_order", sortOrder.value).apply()
}

/** The sort order the user last chose for wanted searches. */
fun UserPreferencesStore.saveWantedSortOrder(sortOrder: SortedBy) {
    userPreferences().edit().putString("wanted_sort_order", sortOrder.value).apply()
}
