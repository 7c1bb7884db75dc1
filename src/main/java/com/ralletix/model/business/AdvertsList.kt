package com.ralletix.model.business

import kotlinx.coroutines.CoroutineScope
import unnamed.AdvertUtils
import unnamed.AdvertsDao
import unnamed.ConnectivityChecker
import unnamed.SessionManager

/** A saved-adverts list of one advert type: its list source, with the advert access, connectivity and session it loads through. */
class AdvertsList<T>(
    val listDao: Any,
    val advertDao: AdvertsDao,
    val advertUtils: AdvertUtils,
    val connectivityChecker: ConnectivityChecker,
    val sessionManager: SessionManager,
    val scope: CoroutineScope,
) {
    val adverts: MutableList<T> = mutableListOf()
}
