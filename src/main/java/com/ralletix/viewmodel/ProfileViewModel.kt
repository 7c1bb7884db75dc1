/*
 * Builds a ProfileRepository from the user, advert and events DAOs, image and palette helpers,
 * fingerprint calculator and session, all bound to this view model's scope. Only emailUtils stays
 * a public property; the other dependencies reach callers solely through the repository.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AdvertUtils
import unnamed.EmailUtils
import com.ralletix.model.business.FingerprintCalculator
import unnamed.ImageLoader
import com.ralletix.model.business.PaletteHelper
import com.ralletix.model.business.ProfileDetailsBuilder
import com.ralletix.model.business.ProfileRepository
import unnamed.SessionManager
import com.ralletix.model.data.dao.EventsDao
import com.ralletix.model.data.dao.OfferedAdvertsDao
import com.ralletix.model.data.dao.UserDao
import com.ralletix.model.data.dao.WantedAdvertsDao

class ProfileViewModel(app: Application,
                       userDao: UserDao,
                       profileDetailsBuilder: ProfileDetailsBuilder,
                       imageLoader: ImageLoader,
                       paletteHelper: PaletteHelper,
                       fingerprintCalculator: FingerprintCalculator,
                       advertUtils: AdvertUtils,
                       wantedAdvertsDao: WantedAdvertsDao,
                       offeredAdvertsDao: OfferedAdvertsDao,
                       eventsDao: EventsDao,
                       sessionManager: SessionManager,
                       val emailUtils: EmailUtils) : AndroidViewModel(app) {

    /**
     * Here viewModelScope comes first, unlike in the constructor's parameter order. The
     * repository's coroutines end when this view model is cleared.
     */
    val profileRepository = ProfileRepository(viewModelScope,
        userDao,
        profileDetailsBuilder,
        imageLoader,
        paletteHelper,
        fingerprintCalculator,
        advertUtils,
        wantedAdvertsDao,
        offeredAdvertsDao,
        eventsDao,
        sessionManager)

}
