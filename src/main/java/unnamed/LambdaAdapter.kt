/*
 * Runs one of ten fragment or helper actions, chosen by kind, on target, and returns whatever that
 * action yields: a Boolean, Unit, a configured remote config instance or a pager. target must be
 * the type that the kind casts to, or invoke throws a ClassCastException.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ralletix.ui.registration.RegistrationFragment
import com.ralletix.ui.roomWantedAreas.RoomWantedAreasFragment
import com.ralletix.ui.screen.RecordVideoFragment
import com.ralletix.ui.screen.SearchListFragment
import com.ralletix.ui.screen.SearchResultsFragment
import java.util.concurrent.TimeUnit

/**
 * Zero-argument callback whose behavior is selected by [kind] and applied to [target].
 */
class LambdaAdapter(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        val t = target
        return when (kind) {
            0 -> {
                (t as ParentFragment)
                // True only when the arguments exist and hold AdvertDeactivated set to true;
                // missing arguments give false.
                t.arguments?.getBoolean("AdvertDeactivated") == true
            }
            1 -> {
                (t as RecordVideoFragment)
                checkRecordingSupport(t.requireCamera())
            }
            2 -> {
                (t as RegistrationFragment)
                val store = t.viewModel.store
                store.runTask(RegistrationTask(store, null, 1))
                true
            }
            3 -> {
                (t as RemoteConfigProvider)
                // Minimum fetch interval is 2 hours, which TimeUnit converts to 7200 seconds.
                val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(
                        TimeUnit.HOURS
                            .toSeconds(
                                2
                            )
                    )
                    .build()
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // The settings are applied asynchronously, and the instance is returned without
                // waiting for them to finish.
                remoteConfig.setConfigSettingsAsync(settings)
                remoteConfig
            }
            4 -> {
                (t as RoomWantedAreasFragment)
                val store = t.viewModel.store
                // Only a store that has state is reset and reloaded; either way the lambda returns
                // true.
                if (store.state != null) {
                    store.reset()
                    store.launchTask(AreasTask(0, store, null))
                }
                true
            }
            5 -> {
                (t as SearchSectionScreen)
                val viewModel = t.viewModel
                val id = SectionId.Default
                val store = viewModel.store
                if (store.state != null) {
                    store.reset()
                    store.launchTask(SearchStoreTask(store, null, 0))
                    // Launches the store task first, then a task that selects SectionId.Default.
                    store.launchTask(SelectSectionTask(id, store, null, 1))
                }
                true
            }
            6 -> {
                (t as SearchListFragment)
                val r = t
                // Returns true only when the list is visible and the suggestions container is
                // showing; it then hides both and clears the flag, and otherwise returns false.
                if (r.listVisible) {
                    if (t.mainBinding!!.suggestionsContainer.isVisible) {
                        r.updateList(visible = false, fromSearch = true)
                        t.viewModel.suggestions.dismiss()
                        t.showingSuggestions = false
                        true
                    } else false
                } else false
            }
            7 -> {
                (t as ReverseGeocodeManager)
                val requests = t.requests
                // Any running request is cancelled before the new query is executed.
                requests.cancel()
                val query = QueryTask(requests, null, 2)
                requests.execute(
                    task = WrappedTask(query, null, 26),
                    onResult = ResultHandler(1)
                )
                Unit
            }
            8 -> {
                (t as SearchResultsFragment)
                val store = t.viewModel.store
                store.launchSearch(ResultsTask(store, null, 2))
                Unit
            }
            else -> {
                (t as PdfConverterWrapper)
                val list = t.adverts
                // Page size is 50 for a saved search source; otherwise it is 20 on large screens
                // and 10 on others.
                val pageSize = if (t.draft.source is SavedSearchSource) {
                    50
                } else {
                    if (DeviceInfo.isLargeScreen(t.context)) 20 else 10
                }
                val callback = LoadMoreCallback(t, 1)
                AdvertPager(list, pageSize, false, callback)
            }
        }
    }
}
