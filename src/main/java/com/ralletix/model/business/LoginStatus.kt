package com.ralletix.model.business

import androidx.lifecycle.MutableLiveData

/** The outcome of the latest email sign-in, shared by the login screens. */
class LoginStatus : MutableLiveData<EmailLoginResponse>()
