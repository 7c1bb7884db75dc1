/*
 * Keeps one AddressListLoader per ViewModel, tied to viewModelScope so its coroutines end when the
 * ViewModel is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AddressListBuilder
import unnamed.AddressListLoader

class AddressListViewModel(app: Application, addressListBuilder: AddressListBuilder) : AndroidViewModel(app) {
    val addressListLoader = AddressListLoader(viewModelScope, addressListBuilder)
}
