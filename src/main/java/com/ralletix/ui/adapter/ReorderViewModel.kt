/*
 * Android view model whose only job is to own a Reorderer built from its own viewModelScope, the
 * saved state handle and the given ReorderBuilder.
 */
package com.ralletix.ui.adapter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.ReorderRowsBuilder as ReorderBuilder
import unnamed.SheetHandler as Reorderer

class ReorderViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: ReorderBuilder,
) : AndroidViewModel(app) {
    val reorderer = Reorderer(viewModelScope, savedStateHandle, builder)
}
