package com.ralletix.model.business

import android.app.Application
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.data.dao.LoginDao
import kotlinx.coroutines.CoroutineScope

/** Email sign-in shared by the login screens; runs its requests in the owner's scope. */
class LoginHelper(
    private val scope: CoroutineScope,
    private val app: Application,
    private val loginDao: LoginDao,
    private val credentialsDao: CredentialsDao,
    private val smartLockManager: SmartLockManager,
    private val errorHandler: ErrorHandler,
)
