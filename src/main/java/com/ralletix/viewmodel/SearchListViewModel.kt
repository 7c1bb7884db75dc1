package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.db.RalletixDatabase
import com.ralletix.model.business.filters.ParametersToFiltersAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdvertActionHandler
import unnamed.AdvertUtils
import unnamed.GoogleApiUtil
import unnamed.LocationDao
import unnamed.LocationHandler
import unnamed.SearchActionStore
import unnamed.SearchFeed
import unnamed.SearchHandler
import unnamed.SearchListRepository
import unnamed.SearchListResultsHandler
import unnamed.SearchUtils
import unnamed.SessionManager
import unnamed.SignInHelper
import unnamed.TextHighlightHandler
import unnamed.TextHighlighter
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel

class SearchListViewModel(

    private val app: Application,
    private val parametersToFiltersAdapter: ParametersToFiltersAdapter,
    private val searchListRepository: SearchListRepository,
    private val searchUtils: SearchUtils,
    private val sessionManager: SessionManager,
    private val connectivityChecker: SignInHelper,
    private val advertUtils: AdvertUtils,
    private val textHighlighter: TextHighlighter,
    private val database: RalletixDatabase,
    private val googleApiUtil: GoogleApiUtil,
    locationDao: LocationDao

) : AndroidViewModel(app) {

    /**
     * The three handlers are assigned from outside; only searchHandler is read in onCleared(), and it must
     * be set before onCleared() runs.
     */
    lateinit var searchHandler: SearchHandler
    lateinit var textHighlightHandler: TextHighlightHandler
    lateinit var searchResultsHandler: SearchListResultsHandler

    /** The search list handler the screen's permission results and tasks run through. */
    val delegate: AdvertActionHandler get() = searchHandler
    /**
     * Unlike the lateinit handlers, this one is built with the view model, so it is usable right
     * after construction.
     */
    val locationHandler = LocationHandler(locationDao, this.viewModelScope)

    /** The feed of suggestions for the typed query, handed over by the screen when its view is made. */
    lateinit var suggestionsLoader: SearchFeed

    /** Runs the list's click actions, such as opening a recent search. */
    val actionStore = SearchActionStore(viewModelScope)

    override fun onCleared() {

        // The handler is read here, so an unset handler fails before anything is launched
        val handler = searchHandler
        // The scope is created fresh and not tied to this view model, so the clear keeps running
        // after the view model itself is gone.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {

            handler.clear()
        }
    }
}
