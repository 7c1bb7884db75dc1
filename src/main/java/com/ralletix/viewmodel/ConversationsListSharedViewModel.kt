package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel as t80
import unnamed.LiveEvent as m76

/**
 * # Conversations List Shared state
 *
 * The class allows to share some state information between different clients.
 * */
class ConversationsListSharedViewModel(app: Application) : t80(app) {
    /**
     * Conversation list clients share actions only through one shared instance.
     */
    val sharedState: m76<ConversationsListState.Action> = m76()
}
