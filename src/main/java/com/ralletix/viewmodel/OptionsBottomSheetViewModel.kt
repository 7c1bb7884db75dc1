/*
 * Shared event channel for option bottom sheets: results are published into optionsEvents and read
 * back through three observe variants. observe and observeSelectedOption register the given
 * observer on the raw event stream. observeResult filters for alert categories and splits each
 * event into its category and its chosen items.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.EventLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner as LifecycleSource
import com.ralletix.model.business.OptionCategory
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.options.OptionsBottomSheetRequest as OptionsEvent

class OptionsBottomSheetViewModel(app: Application) : AndroidViewModel(app) {

    val optionsEvents: EventLiveData<OptionsEvent> = EventLiveData()

    fun observe(lifecycleOwner: LifecycleSource, observer: Observer<OptionsEvent>) {
        optionsEvents.observe(lifecycleOwner, observer)
    }

    /**
     * Same as observe; it receives every event whatever its category.
     */
    fun observeSelectedOption(lifecycleOwner: LifecycleSource, observer: Observer<OptionsEvent>) = observe(lifecycleOwner, observer)

    /**
     * Hands on the chosen options of the alert frequency sheets only; results of other categories
     * belong to other screens.
     */
    fun observeResult(lifecycleOwner: LifecycleSource, observer: (OptionCategory.Alerts, List<OptionItem>) -> Unit) {
        optionsEvents.observe(lifecycleOwner) {
            val category = it.category
            // The is-check smart-casts the category, so the observer receives the Alerts type
            // directly; other events are dropped without notice.
            if (category is OptionCategory.Alerts) observer(category, it.items)
        }
    }
}
