/*
 * Exposes a PropertyManager built from a scope taken from this view model, the saved state and the
 * property builder; it has no logic of its own.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.PropertyBuilder
import unnamed.PropertyManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class PropertyViewModel(
    savedStateHandle: StateHandle,
    builder: PropertyBuilder,
    app: Application,
) : AndroidViewModel(app) {

    val propertyManager: PropertyManager = PropertyManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        builder,
    )
}
