/*
 * Gathers what the conversation screen needs in one ViewModel: draft, block, report and favourite
 * state holders, a loader and a store for new messages, a deleter and a message loader, with every
 * scoped part running in viewModelScope. One ConversationDao is shared by the conversation loader,
 * the deleter and the message loader, and one NewMessageDao by the new-message loader and store.
 * Message reads and note saves go through messageLoader, while report input is forwarded to
 * reportState's event channel.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ConversationResponse
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.MessageItem
import com.ralletix.ui.screen.ReportInput
import unnamed.BlockState
import unnamed.ConversationBuilder
import unnamed.ConversationDao
import unnamed.ConversationDeleter
import unnamed.ConversationLoader
import unnamed.FlowViewModel.DraftStore
import unnamed.EmailUtils
import unnamed.FavouriteState
import unnamed.MessageLoader
import unnamed.NewMessageDao
import unnamed.NewMessageLoader
import unnamed.NewMessageStore
import unnamed.OfferedAdvertsDao
import unnamed.ReportState
import unnamed.SessionManager
import unnamed.UserDao
import unnamed.WantedAdvertsDao

/** A model for the conversation's data. */
class ConversationViewModel(
    app: Application,
    wantedAdvertsDao: WantedAdvertsDao,
    offeredAdvertsDao: OfferedAdvertsDao,
    conversationDao: ConversationDao,
    sessionManager: SessionManager,
    newMessageDao: NewMessageDao,
    userDao: UserDao,
    conversationBuilder: ConversationBuilder,
    errorTranslator: ErrorTranslator,
    emailUtils: EmailUtils
) : AndroidViewModel(app) {

    /**
     * Each state holder below is created once per ViewModel, so it keeps its contents across
     * configuration changes of the screen.
     */
    val draftStore = DraftStore()

    val blockState = BlockState()

    val reportState = ReportState()

    val favouriteState = FavouriteState()

    /**
     * Exposed as a property so the screen can reach the injected EmailUtils, which the ViewModel
     * itself does not use.
     */
    val emailUtils = emailUtils

    val newMessageLoader = NewMessageLoader(
        newMessageDao = newMessageDao,
        scope = viewModelScope
    )

    val newMessageStore = NewMessageStore(
        newMessageDao = newMessageDao,
        scope = viewModelScope
    )

    val conversationLoader = ConversationLoader(
        conversationDao = conversationDao,
        scope = viewModelScope
    )

    val conversationDeleter = ConversationDeleter(
        conversationDao = conversationDao,
        errorTranslator = errorTranslator,
        scope = viewModelScope
    )

    /** A loader for the conversation's messages. */
    val messageLoader = MessageLoader(
        conversationBuilder = conversationBuilder,
        conversationDao = conversationDao,
        wantedAdvertsDao = wantedAdvertsDao,
        offeredAdvertsDao = offeredAdvertsDao,
        userDao = userDao,
        sessionManager = sessionManager,
        errorTranslator = errorTranslator,
        scope = viewModelScope
    )

    /**
     * Returns the last item of the loaded messages if it is a [MessageItem.Message].
     * The list also holds other [MessageItem]s, such as headers and timestamps.
     */
    fun getLatestMessage() = (messageLoader.currentValue() as? ConversationResponse.Success)?.messages?.lastOrNull() as? MessageItem.Message

    /**
     * Delegates to messageLoader, and the outcome is reported through notesSaved, which
     * observeNotesSaved exposes.
     */
    fun saveNotes(notes: String) = messageLoader.saveNotes(notes)

    /**
     * The observer stays bound to the owner's lifecycle and stops receiving values once the owner
     * is destroyed.
     */
    fun observeNotesSaved(owner: LifecycleOwner, observer: Observer<Boolean>) = messageLoader.notesSaved.observe(owner, observer)

    /** Hands [input] to the conversation screen, which observes [reportState]. */
    fun dispatch(input: ReportInput) = reportState.events.send(input)
}
