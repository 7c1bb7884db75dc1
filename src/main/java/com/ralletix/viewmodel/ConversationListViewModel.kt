/*
 * Holds a ConversationListRepository that runs in viewModelScope, so the repository outlives
 * configuration changes along with the ViewModel.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ConversationListBuilder
import unnamed.ConversationListDao
import unnamed.ConversationListRepository

class ConversationListViewModel(conversationListDao: ConversationListDao, conversationsListBuilder: ConversationListBuilder, application: Application) : AndroidViewModel(application) {

	val conversationListRepository = ConversationListRepository(conversationListDao, conversationsListBuilder, viewModelScope)

	/**
	 * Starts false and is changed only by callers, since nothing in this class reads or sets it.
	 */
	var initialized = false
}
