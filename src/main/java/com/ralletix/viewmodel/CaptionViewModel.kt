/*
 * Exposes a CaptionManager built from a scope taken from this view model, the saved state and the
 * caption builder; callers use the manager directly.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.CaptionBuilder
import unnamed.CaptionManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class CaptionViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    captionBuilder: CaptionBuilder,
) : AndroidViewModel(app) {

    val captionManager: CaptionManager = CaptionManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        captionBuilder,
    )
}
