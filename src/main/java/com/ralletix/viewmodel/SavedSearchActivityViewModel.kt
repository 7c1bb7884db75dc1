package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.db.RalletixDatabase
import com.ralletix.model.business.filters.ParametersToFiltersAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.SavedSearchHandler
import unnamed.SearchListRepository
import unnamed.SearchUtils
import unnamed.SessionManager
import unnamed.SubtitleUtil
import androidx.lifecycle.AndroidViewModel as n96

class SavedSearchActivityViewModel(

    private val app: Application,
    private val searchUtils: SearchUtils,
    private val subtitleUtil: SubtitleUtil,
    private val searchListRepository: SearchListRepository,
    private val sessionManager: SessionManager,
    private val parametersToFiltersAdapter: ParametersToFiltersAdapter,
    private val database: RalletixDatabase

) : n96(app) {

    /**
     * Must be assigned before onCleared() runs, or reading it there throws for an uninitialised lateinit
     * property.
     */
    lateinit var savedSearchHandler: SavedSearchHandler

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
