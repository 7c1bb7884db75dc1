/*
 * Holds the dependencies a SearchResultsHandler needs and builds that handler in recreateHandler,
 * passing this view model's viewModelScope along with the refresh, paging and search flags. The
 * screen must call recreateHandler before anything else. duplicateFilters, the three observe
 * methods and setFilters all forward to searchResultsHandler, and reading that lateinit property
 * before it is assigned throws. refreshRequested keeps the refresh flag of the latest rebuild, for
 * callers to read.
 */
package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.model.business.SearchResultsResponse
import com.ralletix.model.business.filters.BroadenSearchUtils
import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersToParametersAdapter
import com.ralletix.model.business.filters.ParametersToFiltersAdapter

import com.ralletix.model.data.dao.AdvertDao
import unnamed.AdvertUtils
import unnamed.EcommerceHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import unnamed.PagingHandler
import unnamed.PagingUtils
import unnamed.SearchListRepository
import com.ralletix.model.data.dao.SearchResultsDao
import unnamed.SearchResultsHandler
import unnamed.SearchUtils
import unnamed.SessionManager
import unnamed.StringUtils
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel

class SearchResultsViewModel(

    private val searchResultsDao: SearchResultsDao,
    private val searchListRepository: SearchListRepository,
    private val advertDao: AdvertDao,
    private val advertUtils: AdvertUtils,
    private val stringUtils: StringUtils,
    private val filtersToParametersAdapter: FiltersToParametersAdapter,
    private val broadenSearchUtils: BroadenSearchUtils,
    private val paramsToFiltersAdapter: ParametersToFiltersAdapter,
    val searchUtils: SearchUtils,
    private val app: Application,
    private val sessionManager: SessionManager,
    private val ecommerceHelper: EcommerceHelper

) : AndroidViewModel(app) {

    /**
     * Replaced with a new instance on each recreateHandler call.
     */
    lateinit var searchResultsHandler: SearchResultsHandler
    /**
     * Not assigned anywhere in this class, so it stays null until a caller sets it.
     */
    var pagingHandler: PagingHandler? = null
    val pagingUtils = PagingUtils()
    /**
     * Set to the refresh argument of the latest recreateHandler call, and false before the first
     * call.
     */
    var refreshRequested = false

    companion object {

        /**
         * It lives in the companion and takes the model explicitly, yet it can still read the
         * model's private fields. For example, recreateHandler(model, refresh = true, startingPage
         * = 1) leaves newSearch false and the four search flags true.
         */
        fun recreateHandler(

            model: SearchResultsViewModel,
            refresh: Boolean,
            startingPage: Int,
            newSearch: Boolean = false,
            performVacanciesSearch: Boolean = true,
            removePreferencesWithNoResults: Boolean = true,
            removeOffers: Boolean = true,
            performZeroResultsSearch: Boolean = true

        ) {

            // Recorded before the handler is built, and the same value is also passed to the
            // constructor as its refresh argument.
            model.refreshRequested = refresh

            // The arguments are positional, so their order must match the SearchResultsHandler
            // constructor exactly. A swapped Boolean still compiles silently.
            model.searchResultsHandler = SearchResultsHandler(

                model.app,
                model.stringUtils,
                model.advertUtils,
                model.searchResultsDao,
                model.advertDao,
                model.searchListRepository,
                model.filtersToParametersAdapter,
                model.broadenSearchUtils,
                model.paramsToFiltersAdapter,
                refresh,
                model.searchUtils,
                model.sessionManager,
                model.ecommerceHelper,
                newSearch,
                model.viewModelScope,
                startingPage,
                performVacanciesSearch,
                removePreferencesWithNoResults,
                removeOffers,
                performZeroResultsSearch
            )
        }
    }

    /**
     * Returns whatever duplicate() gives for the current handler's filters, and throws if no
     * handler has been created yet.
     */
    fun duplicateFilters() = searchResultsHandler.filters.duplicate()

    /**
     * This and the next two observe methods hand the owner and observer to whichever handler is
     * current at call time.
     */
    fun observeResults(lifecycleOwner: LifecycleOwner, observer: Observer<SearchResultsResponse>) {
        searchResultsHandler.observeResults(lifecycleOwner, observer)
    }

    fun observeFailures(lifecycleOwner: LifecycleOwner, observer: Observer<SearchResultsResponse>) {
        searchResultsHandler.observeFailures(lifecycleOwner, observer)
    }

    fun observeProgress(lifecycleOwner: LifecycleOwner, observer: Observer<SearchResultsResponse>) {
        searchResultsHandler.observeProgress(lifecycleOwner, observer)
    }

    /**
     * Reaches only the current handler, so a handler built later by recreateHandler does not
     * receive these filters.
     */
    fun setFilters(filters: Filters) {
         searchResultsHandler.setFilters(filters)
    }
}
