package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel as BaseViewModel
import unnamed.RankingsBuilder
import unnamed.RankingsManager
import unnamed.ViewModelScopes

/**
 * RankingsManager runs in this view model's scope and stops when the view model is cleared.
 */
class RankingsViewModel(app: Application, builder: RankingsBuilder) : BaseViewModel(app) {

    val rankingsManager: RankingsManager = RankingsManager(
        ViewModelScopes.scopeOf(this),
        builder,
    )
}
