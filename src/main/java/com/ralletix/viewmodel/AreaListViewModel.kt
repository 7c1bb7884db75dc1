/*
 * Keeps one AreaListLoader per ViewModel, running in viewModelScope so its work stops when the
 * ViewModel is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AreaListBuilder
import unnamed.AreaListLoader

class AreaListViewModel(app: Application, areaListBuilder: AreaListBuilder) : AndroidViewModel(app) {
    val areaListLoader = AreaListLoader(viewModelScope, areaListBuilder)
}
