/*
 * Shares one SearchListSignal among the screens that get this same view model.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.SearchListSignal
import androidx.lifecycle.AndroidViewModel

class SearchListSharedViewModel(app: Application) : AndroidViewModel(app) {

    val sharedSignal = SearchListSignal()
}
