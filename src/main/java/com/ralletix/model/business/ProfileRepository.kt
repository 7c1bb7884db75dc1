package com.ralletix.model.business

import com.ralletix.model.data.dao.EventsDao
import com.ralletix.model.data.dao.OfferedAdvertsDao
import com.ralletix.model.data.dao.UserDao
import com.ralletix.model.data.dao.WantedAdvertsDao
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.profile.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdvertUtils
import unnamed.ImageLoader
import unnamed.SessionManager

/** Loads a user's profile and adverts for the profile screen, in the scope of the view model that owns it. */
class ProfileRepository(
    private val scope: CoroutineScope,
    private val userDao: UserDao,
    private val profileDetailsBuilder: ProfileDetailsBuilder,
    private val imageLoader: ImageLoader,
    private val paletteHelper: PaletteHelper,
    private val fingerprintCalculator: FingerprintCalculator,
    private val advertUtils: AdvertUtils,
    private val wantedAdvertsDao: WantedAdvertsDao,
    private val offeredAdvertsDao: OfferedAdvertsDao,
    private val eventsDao: EventsDao,
    private val sessionManager: SessionManager,
) {
    /** Blocking: fetches the profile of [userId]. */
    fun loadProfile(userId: String): com.ralletix.model.business.profile.ProfileRestResponse =
        userDao.caller.execute(userDao.api.getProfile(userId))
}
