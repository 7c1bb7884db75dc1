package com.ralletix.viewmodel

import android.app.Application

import unnamed.SearchListSignal
import androidx.lifecycle.AndroidViewModel as n96

class SearchListSharedViewModel(app: Application) : n96(app) {

    /**
     * Each instance of this view model holds its own signal, so screens share it only by sharing
     * this view model instance.
     */
    val sharedSignal = SearchListSignal()
}
