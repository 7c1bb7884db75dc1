/*
 * Creates one AboutSeekers per view model from saved state and seven collaborators, bound to
 * viewModelScope so its coroutine work stops when the view model is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AboutSeekers
import unnamed.AboutSeekersBuilder
import unnamed.DateUtils
import unnamed.DraftAdvertStateDao
import unnamed.OccupationBuilder
import unnamed.OptionsBuilder
import unnamed.SessionManager
import unnamed.UserInterestsWorker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class AboutSeekersViewModel(
    savedStateHandle: SavedStateHandle,
    builder: AboutSeekersBuilder,
    optionsBuilder: OptionsBuilder,
    occupationBuilder: OccupationBuilder,
    app: Application,
    userInterestsWorker: UserInterestsWorker,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager,
    dateUtils: DateUtils
) : AndroidViewModel(app) {
    /**
     * Arguments are positional and follow the order AboutSeekers takes, not this constructor's,
     * where app sits between occupationBuilder and userInterestsWorker and is not passed on.
     */
    val about: AboutSeekers =
        AboutSeekers(
            this.viewModelScope,
            savedStateHandle,
            builder,
            optionsBuilder,
            occupationBuilder,
            userInterestsWorker,
            draftAdvertStateDao,
            sessionManager,
            dateUtils
        )
}
