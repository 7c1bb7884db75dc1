package com.ralletix.model.business

import androidx.lifecycle.MutableLiveData

/** The advert draft the posting steps share. */
class AdvertDraftState {
    val draft = MutableLiveData<Any?>()
}
