/*
 * Holds a RoomManager built with a scope from this view model and the saved state. updateRent
 * writes a new rent into the manager's room and then republishes state.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.RoomBuilder
import unnamed.RoomManager
import unnamed.setRent
import unnamed.StateHandle
import unnamed.ViewModelScopes

class RoomViewModel(
    savedStateHandle: StateHandle,
    roomBuilder: RoomBuilder,
    app: Application,
) : AndroidViewModel(app) {

    val roomManager: RoomManager = RoomManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        roomBuilder,
    )

    fun updateRent(newRent: String?) {
        // setRent runs before createState, so the published state is built after the rent changes;
        // a null rent is passed on as is.
        roomManager.room.setRent(newRent)
        roomManager.updateState(roomManager.createState())
    }
}
