package com.ralletix.model.business

import android.app.Application
import com.ralletix.model.data.dao.MyAdvertsDao
import com.ralletix.model.data.dao.OfferedAdvertsDao
import com.ralletix.model.data.dao.WantedAdvertsDao
import kotlinx.coroutines.CoroutineScope
import unnamed.AdvertUtils
import unnamed.SessionManager

/** The user's wanted and offered adverts and listing quotas, loaded in [scope]. */
class MyAdvertsRepository(
    val application: Application,
    val sessionManager: SessionManager,
    val myAdvertsDao: MyAdvertsDao,
    val advertUtils: AdvertUtils,
    val wantedAdvertsDao: WantedAdvertsDao,
    val offeredAdvertsDao: OfferedAdvertsDao,
    val listingQuotasBuilder: ListingQuotasBuilder,
    scope: CoroutineScope,
) : CoroutineScope by scope
