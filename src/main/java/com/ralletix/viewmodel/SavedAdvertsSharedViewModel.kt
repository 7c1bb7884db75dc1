/*
 * Shares one SavedAdvertsSignal among the screens that get this same view model instance.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.SavedAdvertsSignal
import androidx.lifecycle.AndroidViewModel

class SavedAdvertsSharedViewModel(application: Application) : AndroidViewModel(application) {

    val savedAdvertsSignal = SavedAdvertsSignal()
}
