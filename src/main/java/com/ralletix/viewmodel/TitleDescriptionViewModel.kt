/*
 * Android view model whose only job is to build a TitleDescriptionHelper from a scope obtained
 * through ViewModelScopes for this instance, the saved-state handle and the builder.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import unnamed.TitleDescriptionBuilder
import unnamed.TitleDescriptionHelper
import unnamed.ViewModelScopes

public final class TitleDescriptionViewModel(savedStateHandle: SavedStateHandle, builder: TitleDescriptionBuilder, app: Application) : AndroidViewModel(app) {

	val descriptionHelper: TitleDescriptionHelper = TitleDescriptionHelper(ViewModelScopes.scopeOf(this), savedStateHandle, builder)
}
