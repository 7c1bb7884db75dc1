package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.LabelsBuilder
import com.ralletix.model.business.LabelsRepository
import com.ralletix.model.data.dao.ConversationDao
import com.ralletix.model.data.dao.UserDao

/**
 * Gives the labels screen a repository tied to this ViewModel's lifetime.
 */
class LabelsViewModel(app: Application,
                      conversationDao: ConversationDao,
                      userDao: UserDao,
                      labelsBuilder: LabelsBuilder,
                      errorTranslator: ErrorTranslator) : AndroidViewModel(app) {

    /**
     * Errors pass through the error translator; work is cancelled when the ViewModel is cleared.
     */
    val labelsRepository = LabelsRepository(conversationDao, userDao, labelsBuilder, errorTranslator, viewModelScope)

}
