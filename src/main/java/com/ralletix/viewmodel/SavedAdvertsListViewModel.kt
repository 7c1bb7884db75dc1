/*
 * Backs saved advert lists with two AdvertsList instances, one typed for offered adverts and one
 * for wanted adverts. Each list gets its own DAO but shares the advert DAO, helpers, session and
 * this view model's scope.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AdvertUtils
import com.ralletix.model.business.AdvertsList
import unnamed.ConnectivityChecker
import com.ralletix.model.business.SelectionState
import unnamed.SessionManager
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.data.dao.AdvertDao
import com.ralletix.model.data.dao.OfferedAdvertsDao
import com.ralletix.model.data.dao.WantedAdvertsDao

class SavedAdvertsListViewModel(wantedAdvertsDao: WantedAdvertsDao,
                                offeredAdvertsDao: OfferedAdvertsDao,
                                advertDao: AdvertDao,
                                advertUtils: AdvertUtils,
                                connectivityChecker: ConnectivityChecker,
                                sessionManager: SessionManager,
                                app: Application): AndroidViewModel(app) {

    /**
     * The type argument AdOffered pairs with the offered DAO. Swapping the DAOs between the two
     * lists would mix the types.
     */
    val offeredAdvertsList = AdvertsList<AdOffered>(offeredAdvertsDao,
        advertDao,
        advertUtils,
        connectivityChecker,
        sessionManager,
        viewModelScope)

    val wantedAdvertsList = AdvertsList<AdWanted>(wantedAdvertsDao,
        advertDao,
        advertUtils,
        connectivityChecker,
        sessionManager,
        viewModelScope)

    /**
     * A single selection holder serves both lists.
     */
    val selectionState = SelectionState()

}
