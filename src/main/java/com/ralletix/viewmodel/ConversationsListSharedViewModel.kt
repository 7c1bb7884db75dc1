package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

/**
 * # Conversations List Shared state
 *
 * The class allows to share some state information between different clients.
 * */
class ConversationsListSharedViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Conversation list clients share actions only through one shared instance.
     */
    val sharedState: LiveEvent<ConversationsListState.Action> = LiveEvent()
}
