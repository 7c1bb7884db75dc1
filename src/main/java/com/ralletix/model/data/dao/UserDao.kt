package com.ralletix.model.data.dao

import unnamed.HttpClient
import unnamed.ProfileApi

/** Reads and updates user profiles: the calls come from [api] and run through [caller]. */
open class UserDao(
    val api: ProfileApi,
    val caller: HttpClient,
)
