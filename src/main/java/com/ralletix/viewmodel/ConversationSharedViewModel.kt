package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

/**
 * # Conversation Shared state
 *
 * The class allows to share some state information between different clients.
 * */
class ConversationSharedViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Conversation clients share actions only through one shared instance.
     */
    val sharedState: LiveEvent<ConversationState.Action> = LiveEvent()
}
