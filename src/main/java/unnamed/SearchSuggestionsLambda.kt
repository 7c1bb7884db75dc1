/*
 * Runs one suspend task for the search suggestions view model, chosen by mode. Mode 0 builds the
 * suggestion rows, stores them with setViewData and returns them wrapped in a result. Mode 1
 * registers a database invalidation observer on the "searches" table and keeps it in
 * viewModel.searchesObserver. Any mode above 2 removes that same stored observer, so it only has
 * an effect after mode 1 has run. Mode 2 cancels the job of the current location session, if there
 * is one. Every mode except 0 returns Unit.
 */
package unnamed

import android.content.Context

import com.ralletix.spareroomuk.R

// One suspend task of the search suggestions view model; mode picks which one runs.
class SearchSuggestionsLambda(
    private val viewModel: AdvertActionHandler,
    private val mode: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> buildSuggestions()
            1 -> {
                // The observer is stored on the view model first, so the removal branch can later
                // unregister this exact instance.
                viewModel.searchesObserver = SearchesObserver(viewModel, arrayOf("searches"))
                val observer = viewModel.searchesObserver
                if (observer != null) {
                    viewModel.database.invalidationTracker.addObserver(observer)
                }
                Unit
            }
            2 -> {
                val session = viewModel.locationProvider.session
                // With no active location session nothing is cancelled and the task still returns
                // Unit.
                if (session != null) {
                    session.handle.job.cancel(null)
                }
                Unit
            }
            else -> {
                // If mode 1 never ran, the field is null and nothing is removed.
                val observer = viewModel.searchesObserver
                if (observer != null) {
                    viewModel.database.invalidationTracker.removeObserver(observer)
                }
                Unit
            }
        }
    }

    private fun buildSuggestions(): SearchSuggestionsResult {
        // A missing user id becomes the empty string rather than null.
        val profileId = viewModel.sessionManager.userId().orEmpty()
        // The view model's args must already be set; the !! throws otherwise.
        val args = viewModel.args!!
        val savedSearchItems = viewModel.searchListRepository.recentSearches(profileId, args.offered)
        val adapterItems = mutableListOf<AdapterItem>()
        val sortedItems = mutableListOf<SearchEntity>()
        // Repository order is kept, and saved (non-recent) searches are never dropped by this
        // filter.
        for (item in savedSearchItems) {
            // recent searches that the validator rejects are not suggested
            if (item.isRecent() && viewModel.searchValidator.isInvalid(item.query)) {
                continue
            }
            sortedItems.add(item)
        }

        val context: Context = viewModel.context
        val isLocationHardwareAvailable =
            context.packageManager.hasSystemFeature("android.hardware.location")
        if (!isLocationHardwareAvailable) {
            // A device without location hardware is only logged; the feature check below then
            // turns off the location row.
            ErrorLogger.warn("HardwareFeatures", Exception("Device has no android.hardware.location"))
        }
        // The location row needs three things: location hardware, available location services, and
        // either a debug build or the enabled "geolocation_search" feature, whose second argument
        // is a JSON default per region.
        val isRegionAllowedFeature = isLocationHardwareAvailable &&
            viewModel.locationServices.isLocationAvailable() &&
            (AppConfig.isDebug() || viewModel.featureManager.isEnabled(
                "geolocation_search",
                "{\"uk\":true, \"us\":true, \"fr\":false}"))

        // takeIf yields null when the feature is off, so no location header is added.
        val locationHeaderItem = ReorderLocationItem(false).takeIf { isRegionAllowedFeature }
        if (locationHeaderItem != null) {
            adapterItems.add(locationHeaderItem)
        }

        // Exactly one of two sections follows: the user's own searches under a "previous searches"
        // header, or fixed example searches when none remain after filtering.
        if (sortedItems.isNotEmpty()) {
            val recentSearchesHeader =
                TitleItem(
                    "2",
                    SmallHeaderItem(Strings.format(context, R.string.previous_searches)))
            adapterItems.add(recentSearchesHeader)
            for (item in sortedItems) {
                val filters = viewModel.searchFiltersMapper.buildFilter(item.parameters, args.offered)
                val filterCount = if (item.isRecent() && viewModel.searchValidator.isInvalid(item.query)) {
                    0
                } else {
                    filters.countSetFields()
                }
                val isRecent = item.isRecent()
                val title = viewModel.searchTitleFormatter.formatSearchQuery(item, filters)
                val subtitle = SettingsAction3.normalize(
                    Strings.format(context, R.string.two_values,
                        filterCount, Strings.quantity(context, R.plurals.filters, filterCount)))
                // Recent and saved searches differ only in their icon; both carry the same entity
                // and filters.
                val icon = if (isRecent) R.drawable.ic_recent_search else R.drawable.ic_saved_search
                adapterItems.add(SearchItem2(title, icon, subtitle, item, filters))
            }
        } else {
            val exampleSearchesHeader =
                TitleItem(
                    "1",
                    SmallHeaderItem(Strings.format(context, R.string.example_searches)))
            adapterItems.add(exampleSearchesHeader)
            adapterItems.add(ReorderSearchItem("3", R.drawable.ic_location_city,
                Strings.format(context, R.string.sample_city),
                Strings.format(context, R.string.city)))
            adapterItems.add(ReorderSearchItem("4", R.drawable.ic_area,
                Strings.format(context, R.string.sample_area),
                Strings.format(context, R.string.area_upper_case)))
            adapterItems.add(ReorderSearchItem("5", R.drawable.ic_location,
                Strings.format(context, R.string.sample_postcode),
                Strings.format(context, R.string.postcode)))
            // The tube-station example appears only for offered searches in the UK configuration.
            if (args.offered) {
                if (AppConfig.isUk()) {
                    adapterItems.add(ReorderSearchItem("6", R.drawable.ic_underground,
                        Strings.format(context, R.string.sample_tube_station_name),
                        Strings.format(context, R.string.sample_tube_station)))
                }
            }
            adapterItems.add(ReorderSearchItem("7", R.drawable.ic_hashtag,
                Strings.format(context, R.string.advert_id_sample),
                Strings.format(context, R.string.advert_reference)))
        }

        // The same list is pushed to the view model's view data and returned as the task result.
        viewModel.setViewData(adapterItems)
        return SearchSuggestionsResult(adapterItems)
    }
}
