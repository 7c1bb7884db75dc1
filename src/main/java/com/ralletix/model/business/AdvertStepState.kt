package com.ralletix.model.business

import androidx.lifecycle.MutableLiveData

/** The posting step shown now; observers hear of each change. */
class AdvertStepState {
    val step = MutableLiveData<Any?>()
}
