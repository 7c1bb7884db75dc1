/*
 * Keeps one AdvertiserType bound to viewModelScope and saved state and lets the screen choose an
 * advertiser type through setAdvertiserType, which runs a SetAdvertiserTypeAction on that
 * instance.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AdvertiserType
import unnamed.AdvertiserTypeBuilder
import unnamed.AdvertiserTypeOption
import unnamed.DraftAdvertStateDao
import unnamed.SessionManager
import unnamed.SetAdvertiserTypeAction
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class AdvertiserTypeViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: AdvertiserTypeBuilder,
    sessionManager: SessionManager,
    draftAdvertStateDao: DraftAdvertStateDao
) : AndroidViewModel(app) {
    val advertiserType: AdvertiserType =
        AdvertiserType(this.viewModelScope, savedStateHandle, builder, sessionManager, draftAdvertStateDao)

    /**
     * The action takes the AdvertiserType first and the chosen option second, the reverse of the
     * settings-first actions in the other view models.
     */
    fun setAdvertiserType(advertiserType: AdvertiserTypeOption) {
        this.advertiserType.runAction(SetAdvertiserTypeAction(this.advertiserType, advertiserType))
    }
}
