/*
 * Backs the manage-advert screen by constructing one ManageAdvertHelper from the injected DAOs and
 * the session, feature and formatting services, then routing promotion requests through it. The
 * helper receives viewModelScope, so its coroutine work is cancelled when this view model is
 * cleared, and the SavedStateHandle, so screen arguments survive process recreation. promoteAdvert
 * is the only action exposed; everything else is reached through the public manageAdvertHelper
 * field.
 */
package com.ralletix.ui.manageAdvert

import android.app.Application
import unnamed.AdvertUtils
import androidx.lifecycle.ViewModel
import unnamed.DateUtils
import com.ralletix.model.data.dao.EventsDao
import unnamed.ErrorTranslator
import unnamed.FeatureManager
import unnamed.InAppProductsHandlerDeps
import unnamed.LabelFormatter
import unnamed.ListingQuotasHelper
import unnamed.ObjectAdapter
import unnamed.ManageAdvertHelper
import unnamed.MyAdvertsDao
import unnamed.PromoteAdvertRoutine
import unnamed.SessionManager
import unnamed.SettingsInput
import unnamed.execute
import unnamed.SingleAdvertDao
import unnamed.StatsHelper
import unnamed.VideoDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle

/**
 * Unlike the AndroidViewModel view models, this extends ViewModel and passes app straight to the helper
 * instead.
 */
class ManageAdvertViewModel(
    savedStateHandle: SavedStateHandle,
    myAdvertsDao: MyAdvertsDao,
    singleAdvertDao: SingleAdvertDao,
    videoDao: VideoDao,
    app: Application,
    sessionManager: SessionManager,
    errorTranslator: ErrorTranslator,
    featureManager: FeatureManager,
    dateUtils: DateUtils,
    eventsDao: EventsDao,
    advertUtils: AdvertUtils,
    listingQuotasHelper: ListingQuotasHelper,
    inAppProductsHandlerDeps: InAppProductsHandlerDeps,
    statsHelper: StatsHelper
) : ViewModel() {

    /**
     * Argument order here must match ManageAdvertHelper's constructor; viewModelScope comes last
     * here, not first as in the other helpers.
     */
    val manageAdvertHelper = ManageAdvertHelper(
        savedStateHandle,
        inAppProductsHandlerDeps,
        app,
        myAdvertsDao,
        singleAdvertDao,
        videoDao,
        sessionManager,
        errorTranslator,
        featureManager,
        dateUtils,
        featureManager,
        advertUtils,
        ObjectAdapter(sessionManager),
        builder = LabelFormatter(app, 0),
        statsHelper = statsHelper,
        scope = viewModelScope
    )

    /**
     * Wraps the caller's SettingsInput in a PromoteAdvertRoutine that holds this same helper
     * instance, then passes the routine to the helper's execute extension, so it runs against the
     * helper this view model owns.
     */
    fun promoteAdvert(bs: SettingsInput) {
        manageAdvertHelper.execute(PromoteAdvertRoutine(bs, manageAdvertHelper, null))
    }
}
