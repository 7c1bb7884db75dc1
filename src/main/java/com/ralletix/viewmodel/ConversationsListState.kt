package com.ralletix.viewmodel

/** What the conversation list's clients share: the actions one of them passes to the others. */
class ConversationsListState {
    interface Action
}
