package com.ralletix.model.business

import androidx.lifecycle.MutableLiveData

/** The form data the posting steps share. */
class AdvertFormState {
    val form = MutableLiveData<Any?>()
}
