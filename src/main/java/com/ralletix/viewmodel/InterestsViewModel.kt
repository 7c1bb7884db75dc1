/*
 * Builds the interests screen's helpers on this view model's scope: a repository for the user's
 * interests, one for suggestions, and a refresher that reports back through two callbacks. All
 * three share viewModelScope, so their coroutines stop when the view model is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.InterestsBuilder
import com.ralletix.model.business.InterestsRepository
import unnamed.SessionManager
import com.ralletix.model.business.SuggestionsBuilder
import com.ralletix.model.business.SuggestionsRepository
import com.ralletix.model.business.UserInterestsRefresher
import com.ralletix.model.business.UserInterestsWorker
import unnamed.ConnectivityChecker
import com.ralletix.model.data.dao.InterestsDao
import com.ralletix.model.data.dao.UserDao

class InterestsViewModel(interestsDao: InterestsDao,
                         userDao: UserDao,
                         sessionManager: SessionManager,
                         suggestionsBuilder: SuggestionsBuilder,
                         interestsBuilder: InterestsBuilder,
                         userInterestsWorker: UserInterestsWorker,
                         app: Application,
                         connectivityChecker: ConnectivityChecker): AndroidViewModel(app) {

    /**
     * Receives both DAOs, the builder, session, worker and connectivity checker. Its jobs run on
     * viewModelScope.
     */
    val interestsRepository = InterestsRepository(interestsDao,
        userDao,
        interestsBuilder,
        sessionManager,
        userInterestsWorker,
        connectivityChecker,
        viewModelScope)
    /**
     * Needs only the interests DAO and the suggestions builder, and shares the same scope.
     */
    val suggestionsRepository = SuggestionsRepository(interestsDao, suggestionsBuilder, viewModelScope)
    /**
     * Passes onRef and onErr as function references; the refresher calls each with a snackbar id.
     */
    val userInterestsRefresher = UserInterestsRefresher(viewModelScope, ::onRef, ::onErr)

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: unnamed.SheetHandler

    private fun onRef(snackbarId: Int) {
    }

    private fun onErr(snackbarId: Int) {
    }

}
