/*
 * Exposes a NotesRepository built from an AccountDao, an error translator and viewModelScope.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AccountDao
import unnamed.ErrorTranslator
import unnamed.NotesRepository

class NotesViewModel(
	app: Application,
	conversationDao: AccountDao,
	errorTranslator: ErrorTranslator
) : AndroidViewModel(app) {
	/**
	 * The parameter named conversationDao is an AccountDao; the scope goes last in this
	 * constructor.
	 */
	val repository = NotesRepository(conversationDao, errorTranslator, viewModelScope)
}
