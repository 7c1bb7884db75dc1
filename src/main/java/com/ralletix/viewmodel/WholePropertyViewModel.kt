/*
 * Android view model whose only job is to build a WholePropertyHelper from a scope obtained
 * through ViewModelScopes for this instance, the saved-state handle and the builder.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import unnamed.ViewModelScopes
import unnamed.WholePropertyBuilder
import unnamed.WholePropertyHelper

public final class WholePropertyViewModel(savedStateHandle: SavedStateHandle, builder: WholePropertyBuilder, app: Application) : AndroidViewModel(app) {

	val wholePropertyHelper: WholePropertyHelper = WholePropertyHelper(ViewModelScopes.scopeOf(this), savedStateHandle, builder)
}
