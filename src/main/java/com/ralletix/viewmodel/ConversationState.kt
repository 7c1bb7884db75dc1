package com.ralletix.viewmodel

/** What a conversation's clients share: the actions one of them passes to the others. */
class ConversationState {
    interface Action
}
