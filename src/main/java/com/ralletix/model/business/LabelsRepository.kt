/*
 * Keeps one conversation's labels as rows for a screen. getLabels records which labels are ticked
 * and builds the rows. Attach, remove and delete call the server on the IO dispatcher, then
 * rebuild the rows from the kept labels and checkedIds. Each action posts its outcome to events,
 * and on failure also posts a translated message to messages. Rows built before getLabels or
 * loadLabels use an empty label list.
 */
package com.ralletix.model.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.data.dao.ConversationDao
import com.ralletix.model.data.dao.UserDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LiveEvent

/** The label rows of a conversation, and taking labels off it; failures reach [messages] translated. */
class LabelsRepository(
    private val conversationDao: ConversationDao,
    val userDao: UserDao,
    private val labelsBuilder: LabelsBuilder,
    private val errorTranslator: ErrorTranslator,
    private val scope: CoroutineScope,
) {
    val state = MutableLiveData<List<Any>>()
    val events = LiveEvent<Any>()
    val messages = LiveEvent<String>()

    /** The thread whose labels are shown, once known. */
    var threadId: String? = null

    private var labels: List<Label> = emptyList()
    private var checkedIds: Set<String> = emptySet()

    fun launchBlock(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    fun observeState(owner: LifecycleOwner, observer: Observer<in List<Any>>) = state.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<in Any>) = events.observe(owner, observer)

    fun observeMessages(owner: LifecycleOwner, observer: Observer<in String>) = messages.observe(owner, observer)

    /** Shows [labels]; with [refresh] the rows are built again even when the labels are the same. */
    fun loadLabels(labels: List<Label>, refresh: Boolean) {
        // Skips the rebuild when an equal list is already shown and refresh is false. getLabels
        // always passes true because the ticked ids may have changed even when the labels did not.
        if (!refresh && labels == this.labels && state.value != null) return
        this.labels = labels
        // This sets value directly, so it must run on the main thread; the actions below post from
        // IO instead.
        state.value = labelsBuilder.build(labels, checkedIds)
    }

    /** Shows the user's labels, ticking those already on the conversation. */
    fun getLabels(userLabels: List<Label>, conversationLabels: List<Label>) {
        checkedIds = conversationLabels.map { it.id }.toSet()
        loadLabels(userLabels, true)
    }

    fun removeLabel(labelId: String, threadId: String) {
        this.threadId = threadId
        scope.launch(Dispatchers.IO) {
            runCatching { conversationDao.detachLabel(labelId, threadId) }
                .onSuccess {
                    // Only a successful call changes the ticks; on failure the rows stay as they
                    // were.
                    checkedIds = checkedIds - labelId
                    state.postValue(labelsBuilder.build(labels, checkedIds))
                    events.post(ConversationLabelsResponse.Detach.Success(labelId))
                }
                .onFailure {
                    // The message goes both to events, tied to the action, and to messages, for
                    // screens that only show text.
                    val message = errorTranslator.translate(it).message
                    events.post(ConversationLabelsResponse.Detach.Failure(message))
                    messages.post(message)
                }
        }
    }

    fun attachLabel(labelId: String, threadId: String) {
        this.threadId = threadId
        scope.launch(Dispatchers.IO) {
            runCatching { conversationDao.attachLabel(labelId, threadId) }
                .onSuccess {
                    // Adding an id already in the set leaves it unchanged, so attaching twice
                    // ticks the row once.
                    checkedIds = checkedIds + labelId
                    state.postValue(labelsBuilder.build(labels, checkedIds))
                    events.post(ConversationLabelsResponse.Attach.Success(labelId))
                }
                .onFailure {
                    val message = errorTranslator.translate(it).message
                    events.post(ConversationLabelsResponse.Attach.Failure(message))
                    messages.post(message)
                }
        }
    }

    /** Deletes the user's label [labelId]. */
    fun deleteLabel(labelId: String) {
        scope.launch(Dispatchers.IO) {
            // Goes through the user DAO and drops the label from the list itself, not just its
            // tick.
            runCatching { userDao.caller.execute(userDao.api.deleteLabel(labelId)) }
                .onSuccess {
                    labels = labels.filter { it.id != labelId }
                    state.postValue(labelsBuilder.build(labels, checkedIds))
                    events.post(ConversationLabelsResponse.Delete.Success(labelId))
                }
                .onFailure {
                    val message = errorTranslator.translate(it).message
                    events.post(ConversationLabelsResponse.Delete.Failure(message))
                    messages.post(message)
                }
        }
    }
}
