package com.ralletix.model.business

import androidx.lifecycle.MutableLiveData

/** An observed value of a screen; [update] may be called from any thread. */
class StateValue<T>(initial: T) : MutableLiveData<T>(initial) {
    fun update(value: T) = postValue(value)
}

/** Whether the screen's dialog is shown. */
class DialogState {
    val state = StateValue(false)
}

/** Whether the screen's options are shown. */
class OptionsState {
    val state = StateValue(false)
}

/** Whether the screen's highlighted feature is shown. */
class HighlightState {
    val state = StateValue(false)
}
