package com.ralletix.model.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.data.dao.StatesDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the registration states off the main thread, in the scope of the screen that owns it. */
class StatesRepository(private val scope: CoroutineScope, private val statesDao: StatesDao) {

    private val states = MutableLiveData<LoadStatesResponse>()

    /** True until a load has succeeded. */
    fun needsLoading(): Boolean = states.value !is StatesLoaded

    fun loadStates() {
        scope.launch {
            states.value = withContext(Dispatchers.IO) {
                try {
                    StatesLoaded(statesDao.loadStates())
                } catch (e: Exception) {
                    FailedToLoadStates(e)
                }
            }
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<LoadStatesResponse>) {
        states.observe(owner, observer)
    }
}
