/*
 * Wires the home screen's builders and managers into one HomeRepository bound to this view model's
 * coroutine scope. Only the repository and the interactor are public; the other constructor
 * arguments serve just to build the repository.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.BlogBuilder
import com.ralletix.model.business.HeaderBuilder
import com.ralletix.model.business.HomeRepository
import com.ralletix.model.business.InAppUpdateBuilder
import unnamed.SessionManager
import com.ralletix.model.business.TilesBuilder
import com.ralletix.model.business.UpdateManager
import unnamed.HomeViewModel2

class HomeViewModel(sessionManager: SessionManager,
                    app: Application,
                    updateManager: UpdateManager,
                    inAppUpdateBuilder: InAppUpdateBuilder,
                    headerBuilder: HeaderBuilder,
                    blogBuilder: BlogBuilder,
                    tilesBuilder: TilesBuilder,
                    val interactor: HomeViewModel2) : AndroidViewModel(app) {

    /**
     * Built during construction with viewModelScope, so the repository's coroutines are cancelled
     * when this view model is cleared.
     */
    val homeRepository = HomeRepository(viewModelScope,
        updateManager,
        sessionManager,
        blogBuilder,
        inAppUpdateBuilder,
        headerBuilder,
        tilesBuilder)

}
