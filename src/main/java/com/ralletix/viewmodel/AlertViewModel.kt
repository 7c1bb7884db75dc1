/*
 * Wraps an AlertManager created with a scope from this view model and exposes narrow entry points.
 * observe and observeErrorEffect forward the manager's state and errors to a plain lambda for a
 * lifecycle owner. The two update functions pass the chosen email or push frequencies straight to
 * the manager, which keeps all alert logic.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.ralletix.model.business.AlertFrequency
import unnamed.AlertState

import unnamed.AccountDao
import unnamed.AlertBuilder
import unnamed.AlertManager
import androidx.lifecycle.AndroidViewModel
import unnamed.SessionManager
import unnamed.StateHandle
import unnamed.ViewModelScopes

class AlertViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    sessionManager: SessionManager,
    builder: AlertBuilder,
    accountDao: AccountDao,
) : AndroidViewModel(app) {

    val alertManager: AlertManager = AlertManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        sessionManager,
        builder,
        accountDao,
    )

    fun observe(owner: LifecycleOwner, observer: (AlertState) -> Unit) {
        alertManager.state.observe(owner) { observer(it) }
    }

    /**
     * Errors come from a stream separate from AlertState, so a screen reacts to failures apart
     * from rendering state.
     */
    fun observeErrorEffect(owner: LifecycleOwner, observer: (Throwable) -> Unit) {
        alertManager.errors.observe(owner) { observer(it) }
    }

    fun updateEmailFrequency(newlySelected: List<AlertFrequency>) = alertManager.updateEmailFrequency(newlySelected)

    fun updatePushFrequency(newlySelected: List<AlertFrequency>) = alertManager.updatePushFrequency(newlySelected)
}
