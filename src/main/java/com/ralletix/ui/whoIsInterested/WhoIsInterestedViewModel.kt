/*
 * Creates one WhoIsInterested per view model and exposes it as whoIsInterested; it is bound to
 * viewModelScope and saved state, and gets every injected collaborator except the application.
 */
package com.ralletix.ui.whoIsInterested

import android.app.Application
import unnamed.AdvertUtils
import unnamed.EcommerceHelper
import unnamed.NotificationUtils
import unnamed.SessionManager
import unnamed.SingleAdvertDao
import unnamed.WhoIsInterested
import unnamed.WhoIsInterestedBuilder
import unnamed.WhoIsInterestedDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class WhoIsInterestedViewModel(
    savedStateHandle: SavedStateHandle,
    builder: WhoIsInterestedBuilder,
    whoIsInterestedDao: WhoIsInterestedDao,
    singleAdvertDao: SingleAdvertDao,
    ecommerceHelper: EcommerceHelper,
    sessionManager: SessionManager,
    advertUtils: AdvertUtils,
    notificationUtils: NotificationUtils,
    app: Application
) : AndroidViewModel(app) {
    /**
     * This class defines no methods of its own, so all interaction goes through this property; the
     * positional arguments must stay in the order WhoIsInterested declares.
     */
    val whoIsInterested =
        WhoIsInterested(
            viewModelScope,
            savedStateHandle,
            builder,
            whoIsInterestedDao,
            singleAdvertDao,
            ecommerceHelper,
            sessionManager,
            advertUtils,
            notificationUtils
        )
}
