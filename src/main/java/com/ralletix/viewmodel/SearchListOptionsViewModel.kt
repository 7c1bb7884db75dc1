package com.ralletix.viewmodel

import android.app.Application

import unnamed.FilterOptionsHandler
import unnamed.SearchListRepository
import unnamed.SortOptionsHandler
import unnamed.fj
import unnamed.n96

class SearchListOptionsViewModel(

    app: Application,
    searchListRepository: SearchListRepository

) : n96(app) {

    /**
     * Both handlers get fj.G(this) and the same repository, so sort and filter options work
     * against one shared source.
     */
    val sortOptionsHandler = SortOptionsHandler(fj.G(this), searchListRepository)
    val filterOptionsHandler = FilterOptionsHandler(fj.G(this), searchListRepository)
}
