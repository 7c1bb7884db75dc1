package com.ralletix.viewmodel

import android.app.Application

import unnamed.FilterOptionsHandler
import unnamed.SearchListRepository
import unnamed.SortOptionsHandler
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel

class SearchListOptionsViewModel(

    app: Application,
    searchListRepository: SearchListRepository

) : AndroidViewModel(app) {

    /**
     * Both handlers get this.viewModelScope and the same repository, so sort and filter options work
     * against one shared source.
     */
    val sortOptionsHandler = SortOptionsHandler(this.viewModelScope, searchListRepository)
    val filterOptionsHandler = FilterOptionsHandler(this.viewModelScope, searchListRepository)
}
