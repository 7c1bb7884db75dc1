/*
 * Backs a list of the user's adverts. It holds one MyAdvertsRepository built from the session, the
 * advert DAOs, advert utilities, the quotas builder and this view model's scope. It also keeps
 * separate selection states for wanted and offered adverts.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AdvertUtils
import com.ralletix.model.business.ListingQuotasBuilder
import com.ralletix.model.business.MyAdvertsRepository
import com.ralletix.model.business.SelectionState
import unnamed.SessionManager
import com.ralletix.model.data.dao.MyAdvertsDao
import com.ralletix.model.data.dao.OfferedAdvertsDao
import com.ralletix.model.data.dao.WantedAdvertsDao

class MyAdvertsListViewModel(sessionManager: SessionManager,
                             myAdvertsDao: MyAdvertsDao,
                             advertUtils: AdvertUtils,
                             wantedAdvertsDao: WantedAdvertsDao,
                             offeredAdvertsDao: OfferedAdvertsDao,
                             listingQuotasBuilder: ListingQuotasBuilder,
                             app: Application) : AndroidViewModel(app) {

    val myAdvertsRepository = MyAdvertsRepository(app,
        sessionManager,
        myAdvertsDao,
        advertUtils,
        wantedAdvertsDao,
        offeredAdvertsDao,
        listingQuotasBuilder,
        viewModelScope)

    /**
     * Two independent holders, so selecting in the wanted list leaves the offered list's selection
     * unchanged.
     */
    val wantedSelectionState = SelectionState()
    val offeredSelectionState = SelectionState()

}
