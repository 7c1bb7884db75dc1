/*
 * Keeps the main activity's dialog, options and highlight states, plus a FeatureHighlightHelper
 * running on this view model's scope. setHighlighted writes the general highlight flag, while the
 * share highlight lives in a separate holder exposed as a Java field.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.DialogState
import com.ralletix.model.business.FeatureHighlight
import com.ralletix.model.business.FeatureHighlightHelper
import com.ralletix.model.business.FeatureHighlightResponse
import com.ralletix.model.business.HighlightState
import com.ralletix.model.business.OptionsState

class MainActivityViewModel(app: Application, featureHighlight: FeatureHighlight): AndroidViewModel(app) {

    val featureHighlightHelper = FeatureHighlightHelper(viewModelScope, featureHighlight)
    val dialogState = DialogState()
    val optionsState = OptionsState()

    val highlightState = HighlightState()

    /** Whether the share button's highlight may be shown. */
    @JvmField
    val shareHighlightState = HighlightState()

    /**
     * Delegates to the helper, passing the given lifecycle owner through.
     */
    fun observeFeatureHighlight(lifecycleOwner: LifecycleOwner, observer: Observer<FeatureHighlightResponse>) = featureHighlightHelper.observe(lifecycleOwner, observer)

    /**
     * Updates only highlightState; shareHighlightState stays untouched.
     */
    fun setHighlighted(highlighted: Boolean) {
        highlightState.state.update(highlighted)
    }

}
