package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the settings screen's scope, off the main thread; it is given the coroutine scope. */
fun SettingsViewModel.runInBackground(block: suspend (Any?) -> Any?): Job =
    viewModelScope.launch(Dispatchers.IO) { block(this) }
