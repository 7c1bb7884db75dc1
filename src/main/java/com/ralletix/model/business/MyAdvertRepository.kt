package com.ralletix.model.business

import android.app.Application
import com.ralletix.model.data.dao.MyAdvertsDao
import kotlinx.coroutines.CoroutineScope

/** Actions on one of the user's adverts (renew, activate, deactivate), run in [scope]. */
class MyAdvertRepository(
    val application: Application,
    val myAdvertsDao: MyAdvertsDao,
    scope: CoroutineScope,
) : CoroutineScope by scope
