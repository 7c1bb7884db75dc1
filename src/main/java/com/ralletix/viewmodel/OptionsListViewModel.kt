package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel as BaseViewModel
import unnamed.OptionsListBuilder
import unnamed.OptionsListManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

/**
 * OptionsListManager is created with this view model's scope and saved state, and is cancelled
 * with it.
 */
class OptionsListViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    builder: OptionsListBuilder,
) : BaseViewModel(app) {

    val optionsManager: OptionsListManager = OptionsListManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        builder,
    )
}
