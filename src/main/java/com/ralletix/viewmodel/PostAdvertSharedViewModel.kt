/*
 * Shares draft, step and form state across the screens of posting an advert.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.AdvertDraftState
import com.ralletix.model.business.AdvertFormState
import com.ralletix.model.business.AdvertStepState

class PostAdvertSharedViewModel(app: Application) : AndroidViewModel(app) {

    val advertDraftState = AdvertDraftState()
    val advertStepState = AdvertStepState()
    val advertFormState = AdvertFormState()

    /**
     * Observes only the step value; the draft and form holders are read directly.
     */
    fun observeAdvertStepState(owner: LifecycleOwner, observer: Observer<Any?>) = advertStepState.step.observe(owner, observer)

}
