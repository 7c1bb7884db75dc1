/*
 * Shares one SearchResultsSignal among the screens that get this same view model.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.SearchResultsSignal
import androidx.lifecycle.AndroidViewModel

class SearchResultsSharedViewModel(app: Application) : AndroidViewModel(app) {

    val sharedSignal = SearchResultsSignal()
}
