package com.ralletix.model.business

import com.ralletix.model.data.dao.LoginDao
import kotlinx.coroutines.CoroutineScope

/** Asks for password reminders through the login DAO, in the scope of the screen that owns it. */
class ForgottenPasswordRepository(
    private val scope: CoroutineScope,
    private val loginDao: LoginDao,
)
