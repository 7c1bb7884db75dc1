/*
 * Exposes an OptionsListManager created with a scope from this view model, the saved state and the
 * builder, and forwards list setup, toggling and selection queries to it. Items and one-off
 * effects are observed separately, each through a lambda bound to a lifecycle owner.
 * multipleChoice is not stored here: initializeList, toggleOption and selection each take it and
 * pass it to the manager, so callers supply it on every call.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.ralletix.model.business.OptionItem
import unnamed.OptionsResource

import androidx.lifecycle.AndroidViewModel
import unnamed.OptionsListBuilder
import unnamed.OptionsListManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class OptionsListViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    builder: OptionsListBuilder,
) : AndroidViewModel(app) {

    val optionsManager: OptionsListManager = OptionsListManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        builder,
    )

    fun observe(owner: LifecycleOwner, observer: (List<OptionItem>) -> Unit) {
        optionsManager.items.observe(owner) { observer(it) }
    }

    /**
     * Effects come from a stream separate from the item list.
     */
    fun observeEffect(owner: LifecycleOwner, observer: (OptionsResource.Effect) -> Unit) {
        optionsManager.effects.observe(owner) { observer(it) }
    }

    fun initializeList(options: List<OptionItem>, multipleChoice: Boolean) =
        optionsManager.initializeList(options, multipleChoice)

    fun toggleOption(multipleChoice: Boolean, option: OptionItem) = optionsManager.toggleOption(multipleChoice, option)

    fun selection(multipleChoice: Boolean): List<OptionItem> = optionsManager.selection(multipleChoice)
}
