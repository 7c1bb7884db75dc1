/*
 * Exposes a BiometricsManager built from a scope taken from this view model, the biometrics
 * builder and the settings DAO; it has no logic of its own.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.BiometricsBuilder
import unnamed.BiometricsManager
import unnamed.SettingsDao
import unnamed.ViewModelScopes

class BiometricsViewModel(
    app: Application,
    builder: BiometricsBuilder,
    settingsDao: SettingsDao,
) : AndroidViewModel(app) {

    val biometricsManager: BiometricsManager = BiometricsManager(
        ViewModelScopes.scopeOf(this),
        builder,
        settingsDao,
    )
}
