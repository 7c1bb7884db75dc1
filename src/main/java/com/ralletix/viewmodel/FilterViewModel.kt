/*
 * Holds the state of a search-filter screen across configuration changes: four state holders
 * (search, filters, results, broadening), two nullable change states and a few flags. No method
 * orders their use, so callers read and write these public fields directly.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralletix.model.business.filters.BroadenSearchUtils
import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersToParametersAdapter
import com.ralletix.model.business.filters.ParametersToFiltersAdapter
import com.ralletix.model.business.filters.state.BroadenStateHolder
import com.ralletix.model.business.filters.state.ChangeState
import com.ralletix.model.business.filters.state.FilterStateHolder
import com.ralletix.model.business.filters.state.ResultsStateHolder
import com.ralletix.model.business.filters.state.SearchStateHolder
import com.ralletix.model.data.dao.AdvertDao
import com.ralletix.model.data.dao.SearchResultsDao
import unnamed.SearchListRepository
import unnamed.SearchUtils
import unnamed.AdvertUtils
import unnamed.StringUtils
import unnamed.SessionManager
import com.ralletix.model.business.EcommerceHelper

/**
 * Every collaborator is injected through the constructor. Only sessionManager is public; the
 * others are private fields.
 */
class FilterViewModel(private val searchResultsDao: SearchResultsDao,
                      private val advertDao: AdvertDao,
                      private val stringUtils: StringUtils,
                      private val advertUtils: AdvertUtils,
                      private val searchListRepository: SearchListRepository,
                      private val filtersToParametersAdapter: FiltersToParametersAdapter,
                      private val broadenSearchUtils: BroadenSearchUtils,
                      private val paramsToFiltersAdapter: ParametersToFiltersAdapter,
                      private val searchUtils: SearchUtils,
                      private val app: Application,
                      val sessionManager: SessionManager,
                      private val ecommerceHelper: EcommerceHelper) : AndroidViewModel(app) {

    /**
     * Each holder is created once per view model instance, so every screen sharing this view model
     * sees the same objects.
     */
    val searchStateHolder = SearchStateHolder()
    val filterStateHolder = FilterStateHolder()
    val resultsStateHolder = ResultsStateHolder()
    val broadenStateHolder = BroadenStateHolder()

    /**
     * Both change states start null, so readers must handle null before a caller assigns one.
     */
    var filterChangeState: ChangeState? = null
    var parametersChangeState: ChangeState? = null
    /**
     * Starts false and changes only when a caller writes it.
     */
    var hasPendingChanges = false

    /**
     * Null until a caller assigns the current filters.
     */
    var filters: Filters? = null

    /**
     * Both flags start true and change only when callers write them.
     */
    var isFirstLoad = true
    var isSearchEnabled = true

}
