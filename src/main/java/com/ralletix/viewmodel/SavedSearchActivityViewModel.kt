package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.db.RalletixDatabase
import com.ralletix.model.business.filters.ParametersToFiltersAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.SearchListItem
import com.ralletix.model.business.filters.Filters

import unnamed.SavedSearchHandler
import unnamed.SearchListRepository
import unnamed.SearchUtils
import unnamed.SessionManager
import unnamed.SubtitleUtil
import androidx.lifecycle.AndroidViewModel

class SavedSearchActivityViewModel(

    private val app: Application,
    private val searchUtils: SearchUtils,
    private val subtitleUtil: SubtitleUtil,
    private val searchListRepository: SearchListRepository,
    private val sessionManager: SessionManager,
    private val parametersToFiltersAdapter: ParametersToFiltersAdapter,
    private val database: RalletixDatabase

) : AndroidViewModel(app) {

    /**
     * Must be assigned before onCleared() runs, or reading it there throws for an uninitialised lateinit
     * property.
     */
    lateinit var savedSearchHandler: SavedSearchHandler

    /** Lists the user's saved searches of the type ([offered] or wanted) a new one is saved beside. */
    fun instantiateSavedSearchHandler(offered: Boolean) {
        val handler = SavedSearchHandler(offered, searchListRepository, sessionManager)
        savedSearchHandler = handler
        viewModelScope.launch(Dispatchers.IO) { handler.load() }
    }

    @JvmSuppressWildcards
    fun observeSearchResults(owner: LifecycleOwner, observer: Observer<List<SearchListItem>>) =
        savedSearchHandler.searchResults.observe(owner, observer)

    fun observeSearchError(owner: LifecycleOwner, observer: Observer<Throwable>) =
        savedSearchHandler.searchError.observe(owner, observer)

    fun observeShowLoading(owner: LifecycleOwner, observer: Observer<Boolean>) =
        savedSearchHandler.showLoading.observe(owner, observer)

    fun saveSearch(name: String, filters: Filters, dailyAlerts: Boolean, instantAlerts: Boolean) {
        val handler = savedSearchHandler
        viewModelScope.launch(Dispatchers.IO) { handler.save(name, filters, dailyAlerts, instantAlerts) }
    }

    /** Saves [filters] in place of the saved search [savedSearchId], keeping its name. */
    fun replaceSearch(savedSearchId: String?, name: String, filters: Filters, dailyAlerts: Boolean, instantAlerts: Boolean) {
        val handler = savedSearchHandler
        viewModelScope.launch(Dispatchers.IO) { handler.save(name, filters, dailyAlerts, instantAlerts, savedSearchId) }
    }

    override fun onCleared() {

        // The handler is read here, so an unset handler fails before anything is launched
        val handler = savedSearchHandler
        // The scope is created fresh and not tied to this view model, so the clear keeps running
        // after the view model itself is gone.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            handler.clear()
        }
    }
}
