/*
 * Holds a single SharedState that lives as long as this ViewModel does.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.SharedState

class AdvertDetailsSharedViewModel(
    app: Application
) : AndroidViewModel(app) {

    val sharedState = SharedState()
}
