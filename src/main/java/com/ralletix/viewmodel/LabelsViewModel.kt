/*
 * Exposes label operations by forwarding every call to one LabelsRepository created on this view
 * model's scope. Callers load labels, get labels from a user list and a conversation list, and
 * attach, remove or delete labels by id. They observe list state and one-off events through a
 * lifecycle owner.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.Label
import com.ralletix.model.business.LabelsBuilder
import com.ralletix.model.business.LabelsRepository
import com.ralletix.model.data.dao.ConversationDao
import com.ralletix.model.data.dao.UserDao

class LabelsViewModel(app: Application,
                      conversationDao: ConversationDao,
                      userDao: UserDao,
                      labelsBuilder: LabelsBuilder,
                      errorTranslator: ErrorTranslator) : AndroidViewModel(app) {

    val labelsRepository = LabelsRepository(conversationDao, userDao, labelsBuilder, errorTranslator, viewModelScope)

    /**
     * Alias for labelsRepository; the getter returns the same instance each time.
     */
    val store get() = labelsRepository

    /**
     * The refresh flag passes through unchanged; the repository decides what it does.
     */
    fun loadLabels(labels: List<Label>, refresh: Boolean) = labelsRepository.loadLabels(labels, refresh)

    fun getLabels(userLabels: List<Label>, conversationLabels: List<Label>) = labelsRepository.getLabels(userLabels, conversationLabels)

    /**
     * Takes a thread id as well as a label id, while deleteLabel below takes only the label id.
     */
    fun removeLabel(labelId: String, threadId: String) = labelsRepository.removeLabel(labelId, threadId)

    /**
     * Observer<in List<Any>> also accepts callbacks typed for a supertype of List<Any>.
     */
    fun observeLabels(owner: LifecycleOwner, observer: Observer<in List<Any>>) = labelsRepository.observeState(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<in Any>) = labelsRepository.observeEvents(owner, observer)

    fun attachLabel(labelId: String, threadId: String) = labelsRepository.attachLabel(labelId, threadId)

    fun deleteLabel(labelId: String) = labelsRepository.deleteLabel(labelId)
}
